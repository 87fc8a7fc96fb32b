package ai.torvanex.llamacloud.models.sheets

/** The spreadsheet service answers with the same shapes as its beta form. */
typealias SheetListParams = ai.torvanex.llamacloud.models.beta.sheets.SheetListParams

typealias SheetListPageResponse = ai.torvanex.llamacloud.models.beta.sheets.SheetListPageResponse

typealias SheetDeleteJobResponse = ai.torvanex.llamacloud.models.beta.sheets.SheetDeleteJobResponse

typealias SheetListPage = ai.torvanex.llamacloud.models.beta.sheets.SheetListPage

typealias SheetListPageAsync = ai.torvanex.llamacloud.models.beta.sheets.SheetListPageAsync
