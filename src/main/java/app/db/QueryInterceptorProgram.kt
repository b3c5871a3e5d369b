/*
 * Empty QueryInterceptor implementation. DispatchRunnable's branch 0 casts its second argument to
 * this type.
 */
package app.db

import sqlite.QueryInterceptor

class QueryInterceptorProgram : QueryInterceptor
