/*
 * Forwards a group id and a reason to the API's interest-group report call through executeCall.
 */
package cool.f3.ui.report.interest

import cool.f3.ui.report.ReportBaseViewModel
import javax.inject.Inject

class ReportInterestGroupViewModel @Inject constructor() : ReportBaseViewModel() {

    fun requestReport(groupId: String, reason: String) = executeCall(apiFunctions.reportInterestGroup(groupId, reason))
}
