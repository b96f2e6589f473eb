/*
 * Wraps a one-argument function that builds an alternation regex from a Silver list of Regex
 * values. invoke forces the list, views it as a Java collection through ConsCellCollection, copies
 * it into an ArrayList and passes that to a new ChoiceRegex's addSubexps, returning whatever
 * addSubexps returns. Factory applies it from a positional children array and reports its type.
 * Instances cache the forced list on first access, and the static attribute tables are shared by
 * all instances and sized from Init's counter for this production.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;
import common.javainterop.ConsCellCollection;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ChoiceRegex;

import java.util.ArrayList;

public final class PchoiceRegex extends FunctionNode {
	public static final int i_subexps = 0;
	/**
	 * Fixed at class load from Init's counter, which Init leaves at 0, so every local table here
	 * is empty.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_choiceRegex;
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

	
	private Object child_subexps;

	public PchoiceRegex(final Object c_subexps) {
		super();
		this.child_subexps = c_subexps;
	}

	
	public final ConsCell getChild_subexps() {
		// The forced list replaces the stored value; if the child does not evaluate to a ConsCell,
		// the cast throws ClassCastException.
		ConsCell result = (ConsCell) Util.demand(child_subexps);
		child_subexps = result;
		return result;
	}
	
	public Object getChild(final int i) {
		switch (i) {
		case 0: return getChild_subexps();
		// Any index other than 0 gives null.
		default: return null;
		}
	}

	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return child_subexps;
		default: return null;
		}
	}

	public Lazy getChildDecSite(final int i) {
		switch (i) {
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
		return "silver:compiler:definition:concrete_syntax:copper:choiceRegex";
	}


	public static Object invoke(final OriginContext originCtx, final Object c_subexps) {
		try {
			// The list is copied into an ArrayList, so ChoiceRegex receives a java.util.List
			// instead of the Silver list itself. Any error, from forcing, casting or building, is
			// rethrown as a TraceException carrying this function's name.
			return new ChoiceRegex().addSubexps((new ArrayList<>(new ConsCellCollection(((ConsCell)Util.demand(c_subexps))))));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:choiceRegex", t);
		}
	}

	public static final NodeFactory<Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0], the list of subexpressions, is passed on; named arguments are
			// ignored.
			return PchoiceRegex.invoke(originCtx, children[0]);
		}

		public final AppTypeRep getType() {
			// Type [Regex] -> Regex, where the list type is the base type "[]" applied to Regex.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Regex"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Regex")); 
		}

		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:copper:choiceRegex";
		}
	}
}
