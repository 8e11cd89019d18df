/*
 * Declares an empty package-private class with no fields or methods.
 */
package as.seltatia.ui.listadapter;

class PushNotiSlideAdapter$1 {
}
