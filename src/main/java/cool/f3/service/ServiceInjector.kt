/*
 * Declares one injection method for each listed service and one for MessageHandler. The services
 * shown get it from F3App.serviceInjector() in onCreate, after super.onCreate, and pass themselves
 * in so their @Inject fields are set before any work is handled.
 */
package cool.f3.service

import cool.f3.service.media.ChatMediaUploadService

interface ServiceInjector {
    fun injectQuestionService(service: QuestionService)
    fun injectAnswerSeenService(service: AnswerSeenService)
    fun injectUploadService(service: UploadService)
    fun injectBffActionService(service: BffActionService)
    fun injectFollowService(service: FollowService)
    fun injectChatMediaUploadService(service: ChatMediaUploadService)
    fun injectNotificationService(notificationService: NotificationService)
    fun injectChatService(service: ChatService)
    fun injectMessageHandler(messageHandler: MessageHandler)
    fun injectSyncService(service: SyncService)
    fun injectAnswerService(service: AnswerService)
    fun injectAnswerRefreshService(service: AnswerRefreshService)
    fun injectMqttService(service: MqttService)
    fun injectMqttActionHandlingService(service: MqttActionHandlingService)
    fun injectPermissionSyncService(service: PermissionSyncService)
}
