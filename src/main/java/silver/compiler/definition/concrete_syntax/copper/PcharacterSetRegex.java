/*
 * Wraps a one-argument function that turns a CharSet into a Regex. Its invoke simply forces the
 * argument and returns that same value, so the CharSet object itself serves as the Regex. Factory
 * applies it from a positional children array and reports its type. Instances keep the argument
 * unevaluated until first demanded and then cache it, while the static attribute tables are shared
 * by all instances and sized from Init's counter for this production.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

public final class PcharacterSetRegex extends FunctionNode {
	public static final int i_cs = 0;
	/**
	 * Fixed when this class loads; Init's counter for this production is 0 and is never bumped
	 * there, so the local tables are empty.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_characterSetRegex;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	
	private Object child_cs;

	public PcharacterSetRegex(final Object c_cs) {
		super();
		this.child_cs = c_cs;
	}

	
	public final Object getChild_cs() {
		// Unlike the charRange getters, there is no cast here; the demanded value is cached as a
		// plain Object.
		Object result = Util.demand(child_cs);
		child_cs = result;
		return result;
	}
	
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_cs();
		default: return null;
		}
	}

	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return child_cs;
		default: return null;
		}
	}

	public Lazy getChildDecSite(final int i) {
		switch (i) {
		// This production defines no decoration sites, so any index yields null.
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:compiler:definition:concrete_syntax:copper:characterSetRegex";
	}


	public static Object invoke(final OriginContext originCtx, final Object c_cs) {
		try {
			// Identity conversion: no copy or wrapper is made, so the result is the very object
			// the argument evaluates to. Errors while forcing it come back as a TraceException
			// naming this function.
			return (Util.demand(c_cs));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:characterSetRegex", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is used; named arguments are ignored.
			return PcharacterSetRegex.invoke(originCtx, children[0]);
		}

		public final AppTypeRep getType() {
			// Type CharSet -> Regex, built by applying the one-arity function constructor to the
			// argument type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:CharSet")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Regex")); 
		}

		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:copper:characterSetRegex";
		}
	}
}
