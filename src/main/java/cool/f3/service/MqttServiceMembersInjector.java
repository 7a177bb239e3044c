/*
 * Fills the nine fields an MqttService uses for its connection: an enabled flag, host, username,
 * client id, password, retry count, logging flag and two in-memory string states. injectMembers
 * reads each provider once per call in declaration order and passes the value to a public static
 * setter. The provider names and field names do not line up one to one: stringValueHolderProvider
 * feeds internetState, internetStateProvider feeds mqttState, and integerValueHolderProvider feeds
 * mqttRetryCount.
 */
package cool.f3.service;

import cool.app.InMemory;

import com.f2prateek.rx.preferences3.Preference;

import javax.inject.Provider;

public final class MqttServiceMembersInjector implements dagger.MembersInjector<MqttService> {
  private final Provider<Preference<Boolean>> mqttEnabledProvider;

  /**
   * Its holder becomes the service's internetState field.
   */
  private final Provider<InMemory<String>> stringValueHolderProvider;

  /**
   * A plain String, stored as mqttHost.
   */
  private final Provider<String> stringProvider;

  private final Provider<Preference<String>> mqttUsernameProvider;

  private final Provider<Preference<String>> mqttClientIdProvider;

  private final Provider<Preference<String>> mqttPasswordProvider;

  /**
   * Its holder becomes mqttRetryCount.
   */
  private final Provider<InMemory<Integer>> integerValueHolderProvider;

  private final Provider<Preference<Boolean>> mqttLoggingEnabledProvider;

  /**
   * Despite its name, its holder becomes mqttState, not internetState.
   */
  private final Provider<InMemory<String>> internetStateProvider;

  public MqttServiceMembersInjector(Provider<Preference<Boolean>> mqttEnabledProvider,
      Provider<InMemory<String>> stringValueHolderProvider,
      Provider<String> stringProvider,
      Provider<Preference<String>> mqttUsernameProvider,
      Provider<Preference<String>> mqttClientIdProvider,
      Provider<Preference<String>> mqttPasswordProvider,
      Provider<InMemory<Integer>> integerValueHolderProvider,
      Provider<Preference<Boolean>> mqttLoggingEnabledProvider,
      Provider<InMemory<String>> internetStateProvider) {
    this.mqttEnabledProvider = mqttEnabledProvider;
    this.stringValueHolderProvider = stringValueHolderProvider;
    this.stringProvider = stringProvider;
    this.mqttUsernameProvider = mqttUsernameProvider;
    this.mqttClientIdProvider = mqttClientIdProvider;
    this.mqttPasswordProvider = mqttPasswordProvider;
    this.integerValueHolderProvider = integerValueHolderProvider;
    this.mqttLoggingEnabledProvider = mqttLoggingEnabledProvider;
    this.internetStateProvider = internetStateProvider;
  }

  @Override
  public void injectMembers(MqttService instance) {
    // Username, client id and password share Preference<String>, so a swap among those three
    // constructor arguments compiles and sends one credential into another's field.
    injectMqttEnabled(instance, mqttEnabledProvider.get());
    injectStringValueHolder(instance, stringValueHolderProvider.get());
    injectString(instance, stringProvider.get());
    injectMqttUsername(instance, mqttUsernameProvider.get());
    injectMqttClientId(instance, mqttClientIdProvider.get());
    injectMqttPassword(instance, mqttPasswordProvider.get());
    injectIntegerValueHolder(instance, integerValueHolderProvider.get());
    injectMqttLoggingEnabled(instance, mqttLoggingEnabledProvider.get());
    // Here internetStateProvider is read, and injectMqttState stores the result in mqttState.
    injectMqttState(instance, internetStateProvider.get());
  }

  public static void injectMqttEnabled(MqttService instance,
      Preference<Boolean> mqttEnabled) {
    instance.mqttEnabled = mqttEnabled;
  }

  public static void injectStringValueHolder(MqttService instance,
      InMemory<String> internetState) {
    instance.internetState = internetState;
  }

  public static void injectString(MqttService instance, String mqttHost) {
    // The host is a plain value taken when injectMembers runs, unlike the Preference fields, which
    // are objects the service can read from later.
    instance.mqttHost = mqttHost;
  }

  public static void injectMqttUsername(MqttService instance,
      Preference<String> mqttUsername) {
    instance.mqttUsername = mqttUsername;
  }

  public static void injectMqttClientId(MqttService instance,
      Preference<String> mqttClientId) {
    instance.mqttClientId = mqttClientId;
  }

  public static void injectMqttPassword(MqttService instance,
      Preference<String> mqttPassword) {
    instance.mqttPassword = mqttPassword;
  }

  public static void injectIntegerValueHolder(MqttService instance,
      InMemory<Integer> mqttRetryCount) {
    instance.mqttRetryCount = mqttRetryCount;
  }

  public static void injectMqttLoggingEnabled(MqttService instance,
      Preference<Boolean> mqttLoggingEnabled) {
    instance.mqttLoggingEnabled = mqttLoggingEnabled;
  }

  public static void injectMqttState(MqttService instance,
      InMemory<String> mqttState) {
    instance.mqttState = mqttState;
  }
}
