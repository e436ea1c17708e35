// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

/** Answers one endpoint ("host/path") from the parsed request and the in-memory state. */
@FunctionalInterface
public interface Handler {
    Reply handle(ApiCall call);
}
