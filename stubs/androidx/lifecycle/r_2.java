// Stand-in for the lifecycle library's lifecycle owner: nothing of it is called here.
package androidx.lifecycle;

public interface r_2 {
}
