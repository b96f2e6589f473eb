/*
 * Builds, from a starting integer and a list of named signature elements, one line of Java source
 * per element of the form "\t\tfinal int i<annoRefElem> = <n>;\n", where n counts up from the
 * starting integer. The work happens in the static invoke: it wraps its arguments in a node,
 * decorates it, and reads both children back through that decorated context. The empty list yields
 * the empty string; otherwise the head's line is appended to a lazy recursive call on the tail
 * with the index plus one. The instance members only give the runtime access to the two children
 * and to the static attribute tables.
 */
package silver.compiler.translation.java.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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

import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Phead;
import silver.core.Pnull;
import silver.core.Ptail;

public final class PmakeAnnoIndexDcls extends FunctionNode {

	/**
	 * Slot numbers for the two children, index at 0 and names at 1; getChild, getChildLazy and the
	 * context reads in invoke all key on them, so they must follow the constructor's argument
	 * order.
	 */
	public static final int i_i = 0;
	public static final int i_s = 1;

	/**
	 * The local count comes from Init and sizes every per-local table built in the static block
	 * below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_makeAnnoIndexDcls;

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
		// One entry per child, but no entry is ever filled: neither child gets inherited
		// attributes here, and the list head is decorated with null arrays instead.
		childInheritedAttributes = new Lazy[2][];
		childTransInheritedAttributes = new Lazy[2][][];
		childTransDecSites = new Lazy[2][];
		localAttributes = new Lazy[num_local_attrs];
		localDecSites = new Lazy[num_local_attrs];
		localInheritedAttributes = new Lazy[num_local_attrs][];
		localTransInheritedAttributes = new Lazy[num_local_attrs][][];
		localTransDecSites = new Lazy[num_local_attrs][];
		// -1 for both children marks that neither has an inherited-context type variable.
		childInhContextTypeVars = new int[] {-1, -1};
		localInhContextTypeVars = new int[num_local_attrs];
	}

	// Child declarations
	//   Integer index;
	//   [silver:compiler:definition:env:NamedSignatureElement] names;

	private Object index;
	private Object names;

	// Constructor: all children.
	public PmakeAnnoIndexDcls(final Object index, final Object names) {
		super();
		this.index = index;
		this.names = names;
	}

	// Access functions to children.
	public final Integer getChild_i() {
		// Util.demand forces the stored value if it is still a thunk; writing the result back
		// means later calls skip re-evaluation, and a value that is not an Integer fails the cast.
		final Integer forwarded = (Integer )Util.demand(index);
		index = forwarded;
		return forwarded;
	}
	public final ConsCell getChild_s() {
		final ConsCell forwarded = (ConsCell )Util.demand(names);
		names = forwarded;
		return forwarded;
	}

	// Redirect access functions.
	public Object getChild(final int index) {
		switch (index) {
		case i_i:
			return getChild_i();
		case i_s:
			return getChild_s();
		default:
			return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_i:
			// The parameter named index shadows the field, so "this." is required here; the field
			// may still hold an unforced thunk.
			return this.index;
		case i_s:
			return names;
		default:
			return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		// No child has a decoration site, so every index, valid or not, gives null.
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:compiler:translation:java:core:makeAnnoIndexDcls";
	}

	// Dispatcher...
	public static StringCatter invoke(final OriginContext originCtx, final Object index, final Object names) {
		try {
			// Children stay lazy; the function body reads them only through this decorated
			// context.
			final DecoratedNode context = (new PmakeAnnoIndexDcls(index, names)).decorate(originCtx);
			// Null on the list ends the recursion with "". Otherwise the String Semigroup's append
			// joins two thunks: the head's line and the rest. For example, with index 0 and two
			// elements whose annoRefElem values are "a" and "b", the result is "\t\tfinal int ia =
			// 0;\n\t\tfinal int ib = 1;\n".
			return (Pnull.invoke(originCtx, context.childAsIsLazy(i_s))).booleanValue() ? new StringCatter("") : ((StringCatter)(new Isilver_core_Semigroup_String()).getMember_append().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {

				@Override
				public final Object eval() {
					// The head element is decorated with no inherited attributes and no decoration
					// site, just enough to read its annoRefElem; the index child is turned into
					// text by ConvertiblePrim Integer's toString.
					return (new StringCatter(new StringCatter("\t\tfinal int i"), new StringCatter(((StringCatter)((Decorable)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_s)))).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_translation_java_core_annoRefElem__ON__silver_compiler_definition_env_NamedSignatureElement)), new StringCatter(new StringCatter(" = "), new StringCatter(((StringCatter)(new Isilver_core_ConvertiblePrim_Integer()).getMember_toString().invoke(originCtx, new Object[] {context.childAsIsLazy(i_i)}, null)), new StringCatter(";\n"))))));
				}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

				@Override
				public final Object eval() {
					// The recursive call gets both of its arguments as thunks, so the next index
					// and the tail are computed only when that call reads them.
					return PmakeAnnoIndexDcls.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {

						@Override
						public final Object eval() {
							// childAsIs forces the index; the Integer is unboxed, incremented and
							// boxed again.
							return (((Integer)(context.childAsIs(i_i))) + 1);
						}
					}), new Thunk<Object>(new Thunk.Evaluable<Object>() {

						@Override
						public final Object eval() {
							return Ptail.invoke(originCtx, context.childAsIsLazy(i_s));
						}
					}));
				}
			})}, null));
		} catch (Throwable t) {
			// Any Throwable raised inside the try is rethrown as a TraceException that names the
			// function and keeps the cause.
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:makeAnnoIndexDcls", t);
		}
	}

	// Factory to construct this node...
	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() { }
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children arrive positionally, index first and names second; annotations are ignored.
			return PmakeAnnoIndexDcls.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Curried type Integer -> [NamedSignatureElement] -> String; FunctionTypeRep(2, {})
			// records two positional parameters and no named ones.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new BaseTypeRep("String"));
		}
		public final String toString() {
			return "silver:compiler:translation:java:core:makeAnnoIndexDcls";
		}
	}
}
