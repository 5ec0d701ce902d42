/*
 * The single method, connect, takes no arguments and returns nothing.
 */
package api;

/**
 * A client that connects to its service.
 */
public interface ConnectableClient {
    void connect();
}
