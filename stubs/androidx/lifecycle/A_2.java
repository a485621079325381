// Stand-in for the lifecycle library's value observer: only the member this project calls.
package androidx.lifecycle;

public interface A_2 {
    void d(Object value);
}
