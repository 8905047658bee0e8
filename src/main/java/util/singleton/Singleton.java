/*
 * Single-constant enum; the JVM creates INSTANCE once when the enum class is initialized.
 */
package util.singleton;

public enum Singleton {
	INSTANCE
}
