package cool.f3.start;

import cool.f3.standin.StandInServer;

import org.junit.rules.ExternalResource;

/**
 * A test class's own stand-in server (as a @ClassRule): started before the class's first test, so that the app that
 * its tests create reads the server's address, and closed after its last.
 */
public final class StandInRule extends ExternalResource {

  private StandInServer server;

  @Override
  protected void before() {
    server = Start.standIn();
  }

  @Override
  protected void after() {
    server.close();
  }

  StandInServer server() {
    return server;
  }
}
