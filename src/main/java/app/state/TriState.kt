/*
 * Three-valued state whose values are On, Off and Indeterminate.
 */
package app.state

enum class TriState {

  On,
  Off,
  Indeterminate

}
