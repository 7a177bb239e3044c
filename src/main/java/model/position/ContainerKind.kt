/*
 * Tells whether the container is a package or a classifier.
 */
package model.position

enum class ContainerKind {

    PACKAGE,
    CLASSIFIER
}
