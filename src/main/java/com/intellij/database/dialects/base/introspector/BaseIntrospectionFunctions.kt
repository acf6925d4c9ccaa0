package com.intellij.database.dialects.base.introspector

import java.sql.Timestamp

/**
 * Values shared by the introspectors of every dialect.
 */
object BaseIntrospectionFunctions {
  /**
   * A moment long past: the value of a timestamp that no row has set.
   */
  @JvmField
  val AGES_AGO: Timestamp = Timestamp(0)
}
