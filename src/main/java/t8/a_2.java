package t8;

/** Version info of the ads service, handed to the services built by ServiceFactory. */
public final class a_2 {
    public final String a;

    public a_2(String a) {
        this.a = a;
    }
}
