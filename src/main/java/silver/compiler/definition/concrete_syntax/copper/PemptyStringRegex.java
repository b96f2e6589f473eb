/*
 * Exposes a zero-argument foreign function that returns a new Copper EmptyStringRegex, packaged as
 * a node with no children. All child tables have length zero, and the child accessors return null
 * for every index, so only the local tables, sized by Init's count for this function, can hold
 * entries. Factory ignores both the children and the annotations it is given and calls the static
 * invoke. Any error while building the regex is rethrown as a TraceException naming the function.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.FunctionNode;
import common.Lazy;
import common.OriginContext;

public final class PemptyStringRegex extends FunctionNode {
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_emptyStringRegex;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These have length zero because the function takes no arguments. Any index passed to the
	 * child table accessors throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The node holds no state of its own; all its tables are static.
	 */
	public PemptyStringRegex() { super(); }

	@Override
	public Object getChild(final int i) {
		// The switch has no cases, so every index falls through to null.
		switch(i) {
		}
		return null;
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		}
		return null;
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() { return 0; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		// The index must be below num_local_attrs, since there is no bounds check.
		return localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

	@Override
	public String getName() { return "silver:compiler:definition:concrete_syntax:copper:emptyStringRegex"; }

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		public Factory() {}
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The children array is never read, so it may be empty.
			return PemptyStringRegex.invoke(originCtx);
		}
		@Override
		public final common.AppTypeRep getType() {
			// This is a function type of zero arguments whose result is Regex.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Regex"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:concrete_syntax:copper:emptyStringRegex"; }
	}

	public static Object invoke(final OriginContext originCtx) {
		try {
			// Each call makes a fresh EmptyStringRegex; nothing is cached or shared between calls.
			return new edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.EmptyStringRegex();
		} catch (final Throwable t) {
			// The failure is wrapped so the trace names this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:emptyStringRegex", t);
		}
	}

}
