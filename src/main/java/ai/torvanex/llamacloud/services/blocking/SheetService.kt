package ai.torvanex.llamacloud.services.blocking

/** Spreadsheet jobs: the root service answers as its beta form does. */
typealias SheetService = ai.torvanex.llamacloud.services.blocking.beta.SheetService
