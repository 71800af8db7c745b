package app.util3.annotation;

/**
 * Receiver of exported annotations (ReadingPageView.exportAnnotation).
 */
public interface AnnotationSink {
}
