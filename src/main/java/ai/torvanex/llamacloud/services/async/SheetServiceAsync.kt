package ai.torvanex.llamacloud.services.async

/** Spreadsheet jobs: the root service answers as its beta form does. */
typealias SheetServiceAsync = ai.torvanex.llamacloud.services.async.beta.SheetServiceAsync
