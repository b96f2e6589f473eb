/*
 * Wraps a two-argument function that builds a character-range CharSet from a lower and an upper
 * String bound by handing both to CopperUtil.makeCharRange. The static invoke does the work, and
 * Factory lets callers apply it generically from a positional children array and reports its
 * curried type. Instances hold the two arguments as possibly unevaluated values that are forced
 * and cached on first access. They also expose the runtime's per-child and per-local attribute
 * tables, which are static and shared by all instances.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CopperUtil;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PcharRange extends FunctionNode {
	public static final int i_lower = 0;
	public static final int i_upper = 1;
	/**
	 * Read from Init's counter once, when this class loads. Init declares that counter as 0 and
	 * never bumps it, so every local table below has length 0 and any index passed to the local
	 * getters throws.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_charRange;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	
	private Object child_lower;
	private Object child_upper;

	public PcharRange(final Object c_lower, final Object c_upper) {
		super();
		this.child_lower = c_lower;
		this.child_upper = c_upper;
	}

	
	public final StringCatter getChild_lower() {
		// Forces the child and stores the result back, so later calls and getChildLazy see the
		// evaluated StringCatter; a child of any other type fails the cast here.
		StringCatter result = (StringCatter) Util.demand(child_lower);
		child_lower = result;
		return result;
	}
	
	public final StringCatter getChild_upper() {
		StringCatter result = (StringCatter) Util.demand(child_upper);
		child_upper = result;
		return result;
	}
	
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_lower();
		case 1: return getChild_upper();
		// Indices other than 0 and 1 yield null rather than throwing.
		default: return null;
		}
	}

	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return child_lower;
		case 1: return child_upper;
		default: return null;
		}
	}

	public Lazy getChildDecSite(final int i) {
		switch (i) {
		// No child has a decoration site, so every index gives null.
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public Lazy[] getLocalInheritedAttributes(int i) {
		return localInheritedAttributes[i];
	}

	public Lazy[] getChildInheritedAttributes(int i) {
		return childInheritedAttributes[i];
	}

	public Lazy[][] getLocalTransInheritedAttributes(int i) {
		return localTransInheritedAttributes[i];
	}

	public Lazy[][] getChildTransInheritedAttributes(int i) {
		return childTransInheritedAttributes[i];
	}

	public Lazy[] getLocalTransDecSites(int i) {
		return localTransDecSites[i];
	}

	public Lazy[] getChildTransDecSites(int i) {
		return childTransDecSites[i];
	}

	public Lazy getLocal(int i) {
		return localAttributes[i];
	}

	public Lazy getLocalDecSite(int i) {
		return localDecSites[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}


	public String getName() {
		return "silver:compiler:definition:concrete_syntax:copper:charRange";
	}


	public static Object invoke(final OriginContext originCtx, final Object c_lower, final Object c_upper) {
		try {
			// Both bounds are forced and converted to plain Strings before the call. Any failure,
			// including a failed cast, is rethrown as a TraceException naming this function, with
			// the original as its cause.
			return CopperUtil.makeCharRange(((StringCatter)Util.demand(c_lower)).toString(), ((StringCatter)Util.demand(c_upper)).toString());
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:charRange", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are taken by position, lower bound first; named arguments are ignored.
			return PcharRange.invoke(originCtx, children[0], children[1]);
		}

		public final AppTypeRep getType() {
			// Curried type String -> String -> CharSet: the two-arity function constructor with no
			// named parameters is applied to each argument type in turn, then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:CharSet")); 
		}

		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:copper:charRange";
		}
	}
}
