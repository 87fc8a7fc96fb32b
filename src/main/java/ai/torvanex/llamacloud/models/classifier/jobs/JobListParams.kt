package ai.torvanex.llamacloud.models.classifier.jobs

import ai.torvanex.llamacloud.models.classify.ClassifyListParams

/** The page of jobs to list: its size, and the token of the page where it starts. */
typealias JobListParams = ClassifyListParams
