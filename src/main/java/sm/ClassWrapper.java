/*
 * Wraps a Class so it displays as the class name without its package, while equality and hashing
 * follow the wrapped Class. Two wrappers of the same class are equal and share a hash code; a
 * wrapper of null equals only other null wrappers and hashes to 0.
 */
package sm;

public class ClassWrapper {

    private Class wrappedClass;

    public ClassWrapper(Class wrappedClass) {
        this.wrappedClass = wrappedClass;
    }

    @Override
    public String toString() {
        if (wrappedClass != null) {
            // The part after the last dot is the name: sm.fleet.Fleet gives Fleet. A name with no
            // dot, or a null class, returns null.
            int found = wrappedClass.getName().lastIndexOf(".");
            if (found >= 0) {
                return wrappedClass.getName().substring(found + 1);
            }
        }
        return null;
    }

    public Class getWrapperClass() {
        return wrappedClass;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassWrapper)) {
            return false;
        }
        ClassWrapper classWrapper = (ClassWrapper) obj;
        return wrappedClass == null ? classWrapper.getWrapperClass() == null
                : wrappedClass.equals(classWrapper.getWrapperClass());
    }

    @Override
    public int hashCode() {
        return wrappedClass == null ? 0 : wrappedClass.hashCode();
    }

}
