package ai.torvanex.llamacloud.models.classifier.jobs

import ai.torvanex.llamacloud.models.classify.ClassifyGetParams

/** Names a job by its id. */
typealias JobGetParams = ClassifyGetParams

/** Names the job whose results are read. */
typealias JobGetResultsParams = ClassifyGetParams
