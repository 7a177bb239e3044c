// Stand-in for AppMetrica (com.yandex.metrica.IReporter): the event reporter the payment SDK is handed.
package com.yandex.metrica;

public interface IReporter {
}
