package logging

/** OkHttp's logging interceptor, under the name the upload code uses. */
typealias LoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor

/** OkHttp's logging interceptor levels. */
typealias LogLevel = okhttp3.logging.HttpLoggingInterceptor.Level
