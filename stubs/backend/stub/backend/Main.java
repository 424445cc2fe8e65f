/*
 * Stand-in, not the app: starts the replacement backend that the app's tests and start command
 * run against, the REST server (BackendServer) and the socket.io chat server (ChatServer) on
 * 127.0.0.1 over one in-memory Store, and prints the two URLs for the app's settings
 * itop.backend.url and itop.socket.url.
 * Arguments: [httpPort] [socketPort], default 8080 and 8081; 0 takes a free port.
 */
package stub.backend;

public class Main {

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
        Store store = new Store();
        BackendServer backend = new BackendServer(store);
        ChatServer chat = new ChatServer(store);
        backend.start(httpPort);
        chat.start(socketPort);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            chat.stop();
            backend.stop();
        }));
        System.out.println("itop.backend.url=http://127.0.0.1:" + backend.port());
        System.out.println("itop.socket.url=http://127.0.0.1:" + chat.port());
        Thread.currentThread().join();
    }
}
