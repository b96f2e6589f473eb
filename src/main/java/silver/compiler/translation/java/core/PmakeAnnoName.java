/*
 * Derives a string from a name by passing the result of PmakeName, together with the strings "."
 * and ".A", to PsubstituteLast. The static invoke wraps the name in a node, decorates it, and
 * reads the child back lazily from that context. The rest of the class exposes the single child
 * and the attribute tables to the runtime.
 */
package silver.compiler.translation.java.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

public final class PmakeAnnoName extends FunctionNode {

	/**
	 * The only child slot; getChild and getChildLazy answer only this index and give null for any
	 * other.
	 */
	public static final int i_s = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_makeAnnoName;

	public static final String[] occurs_local;

	public static final Lazy[][] childInheritedAttributes;

	public static final Lazy[][][] childTransInheritedAttributes;

	public static final Lazy[][] childTransDecSites;

	public static final Lazy[] localAttributes;

	public static final Lazy[] localDecSites;

	public static final Lazy[][] localInheritedAttributes;

	public static final Lazy[][][] localTransInheritedAttributes;

	public static final Lazy[][] localTransDecSites;

	public static final int[] childInhContextTypeVars;

	public static final int[] localInhContextTypeVars;
	static {
		// Initialize the attribute arrays
		occurs_local = new String[num_local_attrs];
		// Each table has a single entry, left null because the String child is never decorated.
		childInheritedAttributes = new Lazy[1][];
		childTransInheritedAttributes = new Lazy[1][][];
		childTransDecSites = new Lazy[1][];
		localAttributes = new Lazy[num_local_attrs];
		localDecSites = new Lazy[num_local_attrs];
		localInheritedAttributes = new Lazy[num_local_attrs][];
		localTransInheritedAttributes = new Lazy[num_local_attrs][][];
		localTransDecSites = new Lazy[num_local_attrs][];
		// -1 means the child has no inherited-context type variable.
		childInhContextTypeVars = new int[] {-1};
		localInhContextTypeVars = new int[num_local_attrs];
	}

	// Child declarations
	//   String name;

	private Object name;

	// Constructor: all children.
	public PmakeAnnoName(final Object name) {
		super();
		this.name = name;
	}

	// Access functions to children.
	public final StringCatter getChild_s() {
		// Forces a possibly lazy name and caches it back into the field, so a thunk is evaluated
		// at most once through this accessor.
		final StringCatter forwarded = (StringCatter )Util.demand(name);
		name = forwarded;
		return forwarded;
	}

	// Redirect access functions.
	public Object getChild(final int index) {
		switch (index) {
		case i_s:
			return getChild_s();
		default:
			return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_s:
			// Gives back the stored value as it is, which may still be an unforced thunk.
			return name;
		default:
			return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		// No child has a decoration site, so every index gives null.
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:translation:java:core:makeAnnoName";
	}

	// Dispatcher...
	public static StringCatter invoke(final OriginContext originCtx, final Object name) {
		try {
			// Decoration gives the context through which the name child is read.
			final DecoratedNode context = (new PmakeAnnoName(name)).decorate(originCtx);
			// The two literal arguments are fixed; only the third depends on the input, and it is
			// a thunk, so PmakeName runs only if PsubstituteLast demands it.
			return PsubstituteLast.invoke(originCtx, new StringCatter("."), new StringCatter(".A"), new Thunk<Object>(new Thunk.Evaluable<Object>() {

				@Override
				public final Object eval() {
					// childAsIsLazy passes the name on without forcing it.
					return PmakeName.invoke(originCtx, context.childAsIsLazy(i_s));
				}
			}));
		} catch (Throwable t) {
			// Any failure inside the try is rethrown as a TraceException naming this function,
			// with the cause attached.
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:makeAnnoName", t);
		}
	}

	// Factory to construct this node...
	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() { }
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The single positional child is the name; annotations are ignored.
			return PmakeAnnoName.invoke(originCtx, children[0]);
		}
		public final AppTypeRep getType() {
			// Type String -> String, with one positional parameter and no named ones.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String"));
		}
		public final String toString() {
			return "silver:compiler:translation:java:core:makeAnnoName";
		}
	}
}
