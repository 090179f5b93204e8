/*
 * Abstract base for a resolved type description that pairs a raw Class with optional type and
 * value handlers and a static-typing flag. The constructor computes the hash once and hashCode
 * always returns it, while equals is left to subclasses. Handler changes go through the abstract
 * with... methods that subclasses implement, and refineWith chains two of them to copy another
 * type's handlers onto this one.
 */
package app.media2;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.List;

public abstract class JavaType extends types.TypeBase implements Serializable, Type {
    public final boolean asStatic;
    public final int hash;
    public final Class rawClass;
    public final Object typeHandler;
    public final Object valueHandler;

    public boolean hasTypeParameters() {
        // Assumes this is a typeimpl.BoundType and reports whether its bindings hold at least one
        // type.
        return ((typeimpl.BoundType) this).bindings.types.length > 0;
    }

    /**
     * Handlers are compared by reference; if both already match, this same instance is returned
     * and no with... call is made, and if only the type handler differs exactly one
     * withTypeHandler call is made.
     */
    public JavaType refineWith(JavaType alternatives) {
        JavaType result = this;
        if (alternatives.typeHandler != typeHandler) {
            result = result.withTypeHandler(alternatives.typeHandler);
        }
        return alternatives.valueHandler != valueHandler ? result.withValueHandler(alternatives.valueHandler) : result;
    }

    public JavaType(Class cls, int i, Object obj, Object obj2, boolean z) {
        this.rawClass = cls;
        // Example: a class named "A" (name hashCode 65) with i = 3 gives hash 68; note that the
        // third argument becomes valueHandler and the fourth typeHandler.
        this.hash = cls.getName().hashCode() + i;
        this.valueHandler = obj;
        this.typeHandler = obj2;
        this.asStatic = z;
    }

    public abstract JavaType withTypeHandler(Object obj);

    public abstract JavaType withValueHandler(Object obj);

    @Override
    public JavaType getContentType() {
        return getElementType();
    }

    public abstract JavaType withContentClass(Class cls);

    public abstract typeimpl.TypeArguments getBindings();

    @Override
    public abstract boolean equals(Object obj);

    public JavaType getKeyType() {
        return null;
    }

    public abstract StringBuilder appendSignature(StringBuilder sb);

    public abstract StringBuilder appendDescription(StringBuilder sb);

    @Override
    public final int hashCode() {
        return this.hash;
    }

    public abstract List getTypeParameters();

    public JavaType getSuperClass() {
        return null;
    }

    public JavaType getElementType() {
        return null;
    }

    public abstract JavaType withStaticTyping();

    public boolean hasHandlers() {
        return (this.typeHandler == null && this.valueHandler == null) ? false : true;
    }

    public final boolean isExactly(Class cls) {
        return this.rawClass == cls;
    }

    public boolean isContainerType() {
        return false;
    }

    public abstract boolean isCollectionLike();

    public final boolean isFinal() {
        return Modifier.isFinal(this.rawClass.getModifiers());
    }

    public final boolean isJavaLangObject() {
        return this.rawClass == Object.class;
    }

    public boolean isReferenceType() {
        return false;
    }

    /**
     * True when cls is rawClass itself or a supertype of it, so rawClass Integer with cls Number
     * gives true, while rawClass Number with cls Integer gives false.
     */
    public final boolean isAssignableFrom(Class cls) {
        Class cls2 = this.rawClass;
        if (cls2 == cls) {
            return true;
        }
        return cls.isAssignableFrom(cls2);
    }

    public abstract JavaType withTypeArguments(Class cls, typeimpl.TypeArguments bindings, JavaType javaType, JavaType[] javaTypeArr);

    public abstract JavaType withContentType(JavaType javaType);

    public abstract JavaType withCustomResolver(introspect.TypeResolverSpec resolver);

    public abstract JavaType withTypeCleared();
}
