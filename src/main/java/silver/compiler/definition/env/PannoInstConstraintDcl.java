/*
 * Defines a production that builds an OccursDclInfo node from four children: a String, two Type
 * values and a list of TyVar, with sourceGrammar and sourceLocation annotations. Each node keeps
 * its children as possibly unevaluated objects; a getter evaluates a child when it is first read
 * and stores the result back in the field. Attribute equations live in static Lazy tables that all
 * instances share. The static block must allocate the inner tables for children 1 and 2 before
 * initProductionAttributeDefinitions fills them. Prodleton rebuilds a node from an AST after
 * checking its type, child count and annotation names, and Factory builds one from plain arrays.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

///////////////////////////////////////////////////////////////////////////
// PRODUCTION ////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////////////

public final class PannoInstConstraintDcl extends NOccursDclInfo {

	// Constants
	public static final int i_fnat = 0;
	public static final int i_ntty = 1;
	public static final int i_atty = 2;
	public static final int i_tvs = 3;

	/**
	 * Indices 0 and 3 are null; getType shows those children are a String and a [TyVar], and only
	 * the two Type children get a nonterminal name.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:type:Type","silver:compiler:definition:type:Type",null};

	
	/**
	 * Sizes every per-local table below; occurs_local holds the name for each local key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_annoInstConstraintDcl;

	public static final String[] occurs_local = new String[num_local_attrs];



	

	/**
	 * These tables are static, so every instance shares one set of equations; the child tables
	 * have four slots, one per child.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Set to -1 for all four children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	

	
	static {
	// Children 1 and 2 are the Type children, so their tables are sized from NType's attribute
	// counts; slots 0 and 3 stay null. The boundVariables equation stored later into
	// childInheritedAttributes[1] needs this array to exist first.
	childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
	childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
	

	
	childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
	childTransInheritedAttributes[2] = new Lazy[NType.num_syn_attrs][];
	childTransDecSites[2] = new Lazy[NType.num_syn_attrs];
	

	}
	

	


	
	
	/**
	 * Holds either the value passed to the constructor or a forced result; the getter passes it to
	 * Util.demand and writes the result back, so later calls read the stored value.
	 */
	private Object child_fnat;
	public final StringCatter getChild_fnat() {
		StringCatter undecChild_fnat =(StringCatter) Util.demand(child_fnat);
		child_fnat = undecChild_fnat;
		return undecChild_fnat;
	}

	
	
	private Object child_ntty;
	public final NType getChild_ntty() {
		NType undecChild_ntty =(NType) Util.demand(child_ntty);
		child_ntty = undecChild_ntty;
		return undecChild_ntty;
	}

	
	
	private Object child_atty;
	public final NType getChild_atty() {
		NType undecChild_atty =(NType) Util.demand(child_atty);
		child_atty = undecChild_atty;
		return undecChild_atty;
	}

	
	
	private Object child_tvs;
	public final ConsCell getChild_tvs() {
		ConsCell undecChild_tvs =(ConsCell) Util.demand(child_tvs);
		child_tvs = undecChild_tvs;
		return undecChild_tvs;
	}

	

	
	/**
	 * Returns forced child values; any index outside 0 to 3 gives null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		
			case 0: return getChild_fnat();
		
			case 1: return getChild_ntty();
		
			case 2: return getChild_atty();
		
			case 3: return getChild_tvs();
		
			default: return null;
		}
	}
	/**
	 * Returns the raw fields without forcing them, so a caller may get an unevaluated object.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		
			case 0: return child_fnat;
		
			case 1: return child_ntty;
		
			case 2: return child_atty;
		
			case 3: return child_tvs;
		
			default: return null;
		}
	}
	/**
	 * No child has a decoration site here, so every index returns null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}



	/**
	 * Children are stored exactly as passed; the two annotations go to the superclass constructor.
	 */
	public PannoInstConstraintDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_tvs, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation , a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		child_fnat = c_fnat;
		child_ntty = c_ntty;
		child_atty = c_atty;
		child_tvs = c_tvs;


	}
	/**
	 * Without isUniqueInvocation, it defaults to false.
	 */
	public PannoInstConstraintDcl(final NOriginInfo origin, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_tvs, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_fnat, c_ntty, c_atty, c_tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Without an origin, null is passed on.
	 */
	public PannoInstConstraintDcl(final boolean isUniqueInvocation, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_tvs, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, c_fnat, c_ntty, c_atty, c_tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Sets origin to null and isUniqueInvocation to false through the chain above.
	 */
	public PannoInstConstraintDcl(final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_tvs, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_fnat, c_ntty, c_atty, c_tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}


	/**
	 * Looks up the shared table; a slot that initProductionAttributeDefinitions never filled
	 * returns null.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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


	/**
	 * Builds a fresh node. fnat and tvs are reused as stored, while ntty and atty, the decorated
	 * Type children, are replaced by the context's undecorated lazy versions. The six-argument
	 * constructor is used, so the copy has origin null and isUniqueInvocation false.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PannoInstConstraintDcl(
			child_fnat,
			context.childUndecoratedLazy(i_ntty),
			context.childUndecoratedLazy(i_atty),
			child_tvs,
			anno_silver_compiler_definition_env_sourceGrammar,
			anno_silver_compiler_definition_env_sourceLocation
		);
	}
	/**
	 * This production never forwards; evalForward throws an internal error if it is called anyway.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:annoInstConstraintDcl erroneously claimed to forward");
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PannoInstConstraintDcl.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PannoInstConstraintDcl.occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:env:annoInstConstraintDcl";
	}

	/**
	 * Forces each child and unifies its runtime type with the declared one in order fnat, ntty,
	 * atty, tvs. A failed unification raises an internal error, and any SilverException in a block
	 * is wrapped in a TraceException that names the child. If all four checks pass, it returns the
	 * OccursDclInfo base type.
	 */
	public final TypeRep getType() {
		
		try {
		if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fnat())))
			throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'fnat' of production 'silver:compiler:definition:env:annoInstConstraintDcl'", e);
		}
		
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ntty())))
			throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:env:annoInstConstraintDcl'", e);
		}
		
		try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_atty())))
			throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:env:annoInstConstraintDcl'", e);
		}
		
		try {
		if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_tvs())))
			throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:env:annoInstConstraintDcl'", e);
		}
		
		return new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
	}

	/**
	 * Fills the shared equation tables; slots stay null until this runs, and it relies on the
	 * static block having allocated childInheritedAttributes[1].
	 */
	static void initProductionAttributeDefinitions() {
	
		// fullName is the typeName attribute of the decorated ntty child.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_ntty).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
			}
		};
	
		// attrOccurring is the fnat child taken as is, without decoration.
		synthesizedAttributes[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_fnat);
			}
		};
	
		// Returns the constant true for every node of this production.
		synthesizedAttributes[Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return true;
			}
		};
	
		// The atty child is undecorated lazily through transformUndecorate before being wrapped in
		// PmonoType, so the scheme holds a plain Type and not a decorated node.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new PmonoType(false, Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(i_atty)));
			}
		};
	


		// Gives the ntty child the tvs list as its boundVariables inherited attribute; no equation
		// is set here for atty.
		childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_tvs);
			}
		};
	}

	/**
	 * Rebuilds a node from AST form. It checks the result type, that there are exactly four child
	 * ASTs and the exact annotation names, then reifies each child and annotation against its
	 * declared type. For example, three child ASTs produce "expected 4 child(ren), but got 3."
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PannoInstConstraintDcl> {
		public PannoInstConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Runs only when JVM assertions are enabled; the names check below covers a mismatch
			// either way.
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final int ia_silver_compiler_definition_env_sourceLocation = 1;
		
			// If the requested resultType cannot unify with OccursDclInfo, reify fails before
			// looking at any child.
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:annoInstConstraintDcl AST.");
		
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:env:annoInstConstraintDcl expected 4 child(ren), but got " + childASTs.length + ".");
		
			String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals compares order as well as contents, so sourceLocation listed before
			// sourceGrammar is rejected. That check lets the code below read annotationASTs[0] and
			// [1] by fixed position.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:env:annoInstConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		
			// Decode children.
		

			Object c_fnat = null;
			try {
				c_fnat = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException e) {
				// The exception records the production, the child name, the total count of 4 and
				// the failing index, here 0.
				throw new ChildReifyTraceException("silver:compiler:definition:env:annoInstConstraintDcl", "fnat", 4, 0, e);
			}
		

			Object c_ntty = null;
			try {
				c_ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:annoInstConstraintDcl", "ntty", 4, 1, e);
			}
		

			Object c_atty = null;
			try {
				c_atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:annoInstConstraintDcl", "atty", 4, 2, e);
			}
		

			Object c_tvs = null;
			try {
				// The expected type is the list type [] applied to TyVar, matching getType and the
				// Factory signature.
				c_tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:annoInstConstraintDcl", "tvs", 4, 3, e);
			}
		
			// Decode annotations.
		

			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:annoInstConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
		

			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				// sourceLocation must reify as silver:core:Location, while sourceGrammar above is
				// a String.
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:annoInstConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
		
			// Uses the six-argument constructor, so a reified node has origin null and
			// isUniqueInvocation false.
			return new PannoInstConstraintDcl(c_fnat, c_ntty, c_atty, c_tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		/**
		 * Reads children at positions 0 to 3, then resets counter to read annos at 0 and 1.
		 * Nothing checks array lengths, so a shorter array throws ArrayIndexOutOfBoundsException.
		 */
		public PannoInstConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0; // top level initialized to 0.
			final Object c_fnat = children[counter];
		
			counter++;
			final Object c_ntty = children[counter];
		
			counter++;
			final Object c_atty = children[counter];
		
			counter++;
			final Object c_tvs = children[counter];
		
			
			counter = 0; // top level initialized to 0.
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
		
			counter++;
			final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
		
			return new PannoInstConstraintDcl(c_fnat, c_ntty, c_atty, c_tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		public String getName() {
			return "silver:compiler:definition:env:annoInstConstraintDcl";
		}
		public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() {
			return NOccursDclInfo.nonterminalton;
		}
		public String getTypeUnparse() {
			// Text form of the production signature, listing children in constructor order.
			return "top::OccursDclInfo ::= fnat::String ntty::Type atty::Type tvs::[TyVar] ";
		}
		/**
		 * Both counts must match reify's checks: four children and two annotations.
		 */
		public int getChildCount() {
			return 4;
		}
		public int getAnnoCount() {
			return 2;
		}
		public String[] getOccursInh() {
			return PannoInstConstraintDcl.occurs_inh;
		}
		public String[] getChildTypes() {
			return PannoInstConstraintDcl.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PannoInstConstraintDcl.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PannoInstConstraintDcl> getProdleton() {
		return prodleton;
	}
	/**
	 * One shared Prodleton instance; getProdleton returns it for every node.
	 */
	public static final RTTIManager.Prodleton<PannoInstConstraintDcl> prodleton = new Prodleton();



	public static final NodeFactory<NOccursDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NOccursDclInfo> {
		/**
		 * originCtx is not passed on. Children and annotations are read by fixed position: four
		 * children, then sourceGrammar and sourceLocation.
		 */
		public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PannoInstConstraintDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Curried form: a FunctionTypeRep with four positional parameters and the two
			// annotation names is applied, in order, to String, Type, Type, [TyVar], String and
			// Location, and finally to OccursDclInfo. That is seven applications: four children,
			// two annotations and the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
		}
		/**
		 * Returns the same qualified production name as getName.
		 */
		public final String toString() {
			return "silver:compiler:definition:env:annoInstConstraintDcl";
		}
	}

}
