// Stand-in backend (stubs/server), not the real service: one area of the backend.
// Each area registers its routes on the router; StubServer.areas() lists them.
package server;

public interface Area {
    void register(Router router);
}
