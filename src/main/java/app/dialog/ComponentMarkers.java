package app.dialog;

/*
 * Markers that keep the generated component constructors apart from any others; always passed as
 * null.
 */
final class AppComponentMarker {
}

final class ActivityComponentBuilderMarker {
}

final class ActivityComponentImplMarker {
}

final class FragmentComponentImplMarker {
}

final class ServiceComponentBuilderMarker {
}

final class ApplicationComponentBuilderMarker {
}
