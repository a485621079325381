// Stand-in for the lifecycle library's value observer, which is served only in an AAR that Maven
// puts on no class path: only the member this project calls.
package androidx.lifecycle;

public interface Observer {
    /**
     * Not generic here, unlike the library's Observer<T>, whose onChanged takes a T.
     */
    void onChanged(Object value);
}
