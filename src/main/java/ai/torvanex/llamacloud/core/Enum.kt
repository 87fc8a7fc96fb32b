package ai.torvanex.llamacloud.core

/** A string value of the API that may hold a member that this version does not know. */
interface Enum
