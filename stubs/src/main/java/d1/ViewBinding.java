// Alias for the library type androidx.viewbinding.ViewBinding: the project's files name it d1.ViewBinding.
package d1;

public interface ViewBinding extends androidx.viewbinding.ViewBinding {}
