/*
 * Callback told of an error raised by an audio sink, given the exception.
 */
package audio;

public interface AudioSinkListener {
    void onAudioSinkError(Exception error);
}
