// Alias for the library type androidx.viewbinding.ViewBinding: the project's files name it d1.a_2.
package d1;

public interface a_2 extends androidx.viewbinding.ViewBinding {}
