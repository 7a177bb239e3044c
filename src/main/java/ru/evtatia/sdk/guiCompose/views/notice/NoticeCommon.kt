/*
 * These composables link a NoticeService to a Material SnackbarHost. rememberNoticeService builds
 * one service per composition, bound to a host state and a coroutine scope tied to that
 * composition. NoticeHost should get the same host state, and it draws each snackbar in the style
 * that matches the service's current notice type.
 */
package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

@Composable
fun rememberNoticeService(
    hostState: SnackbarHostState
): NoticeService {
    val scope = rememberCoroutineScope()
    // The remember call has no keys, so if a different hostState is passed on a later
    // recomposition, the first service is kept and the new state is ignored.
    return remember {
        NoticeService(hostState = hostState, scope = scope)
    }
}

@Composable
fun NoticeHost(
    hostState: SnackbarHostState,
    noticeService: NoticeService,
    modifier: Modifier = Modifier
) {
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
        snackbar = { data: SnackbarData ->
            when (noticeService.noticeType.value) {
                Notice.NoticeType.SUCCESS -> NoticeSuccess(data)
                Notice.NoticeType.ALERT -> NoticeError(data)
                Notice.NoticeType.NORMAL -> NoticeWarning(data)
                else -> {}
            }
        }
    )
}
