package parcels;

public final class ParcelHelper {
    public static int marker;
}
