/*
 * Builds a terminal-class grammar element from a source grammar name, a Location and an id by
 * passing them to CopperUtil.makeTerminalClass. The three arguments sit unevaluated in their child
 * fields until getChild or a typed getter demands them, and the demanded value then replaces the
 * field. Callers reach the function through the static invoke or through the Factory, which maps
 * children[0..2] onto it in the order fixed by the i_ constants. The static attribute tables are
 * shared across instances, and a static block sizes the entries for the Location child.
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

import silver.core.NLocation;

public final class PterminalClass extends FunctionNode {
	/**
	 * Child positions used by getChild, getChildLazy, the static block and Factory.invoke;
	 * reordering one of them means reordering all of them.
	 */
	public static final int i_sourceGrammar	= 0;
	public static final int i_location	= 1;
	public static final int i_id	= 2;
	public static final int num_local_attrs	= Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_terminalClass;
	public static final String[] occurs_local	= new String [PterminalClass.num_local_attrs];
	public static final Lazy[][] childInheritedAttributes	= new Lazy [3][];
	public static final Lazy[][][] childTransInheritedAttributes	= new Lazy [3][][];
	public static final Lazy[][] childTransDecSites	= new Lazy [3][];
	public static final Lazy[] localAttributes	= new Lazy [PterminalClass.num_local_attrs];
	public static final Lazy[] localDecSites	= new Lazy [PterminalClass.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes	= new Lazy [PterminalClass.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes	= new Lazy [PterminalClass.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites	= new Lazy [PterminalClass.num_local_attrs][];
	/**
	 * One entry per child, three in total, matching getNumberOfChildren.
	 */
	public static final int[] childInhContextTypeVars	= new int[] { -1, -1, -1};
	public static final int[] localInhContextTypeVars	= new int[PterminalClass.num_local_attrs];
	private Object child_sourceGrammar;
	private Object child_location;
	private Object child_id;
	public PterminalClass(final Object e_sourceGrammar, final Object e_location, final Object e_id) {
		super();
		this.child_sourceGrammar = e_sourceGrammar;
		this.child_location = e_location;
		this.child_id = e_id;
	}
	public final StringCatter getChild_sourceGrammar() {
		Object tmp = Util.demand(this.child_sourceGrammar);
		this.child_sourceGrammar = tmp;
		return (StringCatter)tmp;
	}
	/**
	 * Same demand-and-cache step as the other getters; the cast requires the demanded value to be
	 * an NLocation.
	 */
	public final NLocation getChild_location() {
		Object tmp = Util.demand(this.child_location);
		this.child_location = tmp;
		return (NLocation)tmp;
	}
	public final StringCatter getChild_id() {
		Object tmp = Util.demand(this.child_id);
		this.child_id = tmp;
		return (StringCatter)tmp;
	}
	public Object getChild(final int i) {
		switch(i) {
			case 0: {
				return this.getChild_sourceGrammar();
			}
			case 1: {
				return this.getChild_location();
			}
			case 2: {
				return this.getChild_id();
			}
			default: {
				return null;
			}
		}
	}
	/**
	 * Returns the field as stored: the raw argument until a getter has run, and the cached
	 * demanded value afterwards.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: {
				return this.child_sourceGrammar;
			}
			case 1: {
				return this.child_location;
			}
			case 2: {
				return this.child_id;
			}
			default: {
				return null;
			}
		}
	}
	/**
	 * No child has a declaration site, so every index gives null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: {
				return null;
			}
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * These table getters index static arrays directly, so an index outside the array throws
	 * ArrayIndexOutOfBoundsException, unlike getChild, which returns null.
	 */
	public Lazy[] getLocalInheritedAttributes(int i) {
		return PterminalClass.localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(int i) {
		return PterminalClass.childInheritedAttributes[i];
	}
	public Lazy[][] getLocalTransInheritedAttributes(int i) {
		return PterminalClass.localTransInheritedAttributes[i];
	}
	public Lazy[][] getChildTransInheritedAttributes(int i) {
		return PterminalClass.childTransInheritedAttributes[i];
	}
	public Lazy[] getLocalTransDecSites(int i) {
		return PterminalClass.localTransDecSites[i];
	}
	public Lazy[] getChildTransDecSites(int i) {
		return PterminalClass.childTransDecSites[i];
	}
	public Lazy getLocal(int i) {
		return PterminalClass.localAttributes[i];
	}
	public Lazy getLocalDecSite(int i) {
		return PterminalClass.localDecSites[i];
	}
	public final int getNumberOfLocalAttrs() {
		return PterminalClass.num_local_attrs;
	}
	public final String getNameOfLocalAttr(int i) {
		return PterminalClass.occurs_local[i];
	}
	public String getName() { return "silver:compiler:definition:concrete_syntax:copper:terminalClass"; }
	public static Object invoke(final OriginContext originCtx, final Object e_sourceGrammar, final Object e_location, final Object e_id) {
		try {
			// Java evaluates arguments left to right, so sourceGrammar is demanded first, then
			// location, then id. A failure in any of them or in makeTerminalClass surfaces as a
			// TraceException that wraps the cause.
			return CopperUtil.makeTerminalClass(((StringCatter)Util.demand(e_sourceGrammar)).toString(), (NLocation)Util.demand(e_location), ((StringCatter)Util.demand(e_id)).toString());
		} catch(final Throwable exc) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:terminalClass", exc);
		}
	}
	public static final NodeFactory<Object> factory	= new Factory();
	static {
		// Child 1, the Location, gets arrays sized from NLocation's inherited and synthesized
		// attribute counts; the slots for children 0 and 2 stay null.
		PterminalClass.childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
		PterminalClass.childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
		PterminalClass.childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];
	}
	public static final class Factory extends NodeFactory<Object> {
		public Factory() {
			super();
		}
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PterminalClass.invoke(originCtx, children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			// Reads as String -> Location -> String -> GrammarElement: each inner AppTypeRep
			// applies one more argument type in child order, and the outermost adds the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:GrammarElement"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:copper:terminalClass";
		}
	}
}
