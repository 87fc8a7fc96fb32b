package ai.torvanex.llamacloud.models.classifier.jobs

import ai.torvanex.llamacloud.models.classify.ClassifyListParams

/** The page of jobs to list. */
typealias JobListParams = ClassifyListParams
