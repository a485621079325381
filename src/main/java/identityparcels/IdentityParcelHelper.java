package identityparcels;

public final class IdentityParcelHelper {
    public static int marker;
}
