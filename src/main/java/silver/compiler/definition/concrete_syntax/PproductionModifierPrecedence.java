/*
 * Builds and evaluates tree nodes for the production modifier written as 'precedence' '=' followed
 * by an integer token, which has three children that are computed lazily and then cached.
 * initProductionAttributeDefinitions installs the attribute equations into static tables that
 * every instance of the production shares, indexed by the Init constants. The unparse equation
 * renders the modifier back to text, and the productionModifiers collection gets as its base a
 * one-element list holding a prodPrecedence node built from the integer's lexeme. The node never
 * forwards, so undecorating returns the node itself. The Prodleton rebuilds nodes from ASTs after
 * checking the result type, the child count and the annotation names, and the Factory builds them
 * from positional arrays.
 */
package silver.compiler.definition.concrete_syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.TraceException;

import silver.core.Pcons;

public final class PproductionModifierPrecedence extends silver.compiler.definition.concrete_syntax.NProductionModifier {

	/**
	 * Child positions shared by getChild, getChildLazy and the attribute equations, which read
	 * children through context.childAsIs with these indices.
	 */
	public static final int i__G_2 = 0;
	public static final int i__G_1 = 1;
	public static final int i_i = 2;
	/**
	 * One entry per child, every entry null; it is exposed only through Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = new String[] { null, null, null,  };
	/**
	 * Number of local attribute slots for this production, taken from Init; it sizes every local
	 * table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_productionModifierPrecedence;
	public static final String[] occurs_local = new String[PproductionModifierPrecedence.num_local_attrs];
	/**
	 * Sized by the inherited-attribute count; read by getForwardInheritedAttributes, although this
	 * production never forwards.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	/**
	 * Indexed by Init synthesized-attribute constants and filled by
	 * initProductionAttributeDefinitions; a slot with no equation stays null, so getSynthesized
	 * returns null for it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * One row per child; no row is assigned in this class.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][]; // decoration sites for translation attributes for each child

	public static final Lazy[] localAttributes = new Lazy[PproductionModifierPrecedence.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PproductionModifierPrecedence.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PproductionModifierPrecedence.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PproductionModifierPrecedence.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PproductionModifierPrecedence.num_local_attrs][]; // decoration sites for translation attributes for each local
	// -1 for unconsumed VTs
	public static final int[] childInhContextTypeVars = new int[]{ -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PproductionModifierPrecedence.num_local_attrs];

	/**
	 * Each field starts as whatever the constructor received and is replaced by the demanded value
	 * on the first typed getter call, so later calls reuse the cached result.
	 */
	private Object childPrecedence;
	private Object childEqual;
	private Object childI;

	/**
	 * isUniqueInvocation and location are handed to the superclass; the origin argument is not
	 * stored by this constructor.
	 */
	public PproductionModifierPrecedence(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object cPrecedence, final Object cEqual, final Object cI, final Object location) {
		super(isUniqueInvocation, location);
		
		childPrecedence = cPrecedence;
		childEqual = cEqual;
		childI = cI;
	}
/**
 * Convenience overload that defaults isUniqueInvocation to false.
 */
public PproductionModifierPrecedence(final silver.core.NOriginInfo origin, final Object cPrecedence, final Object cEqual, final Object cI, final Object location) {
		this(origin, false, cPrecedence, cEqual, cI, location);
	}
/**
 * Convenience overload with no origin information.
 */
public PproductionModifierPrecedence(final boolean isUniqueInvocation, final Object cPrecedence, final Object cEqual, final Object cI, final Object location) {
	this(null, isUniqueInvocation, cPrecedence, cEqual, cI, location);
}
/**
 * Overload used by reify, constructDirect and the Factory: no origin, not a unique invocation.
 */
public PproductionModifierPrecedence(final Object cPrecedence, final Object cEqual, final Object cI, final Object location) {
		this(null, cPrecedence, cEqual, cI, location);
	}
	/**
	 * Demands the stored child, casts it to the keyword terminal type and writes it back into the
	 * field; a value of another type fails with a ClassCastException.
	 */
	public final silver.compiler.definition.concrete_syntax.TPrecedence_kwd getChild__G_2() {
		final silver.compiler.definition.concrete_syntax.TPrecedence_kwd result = (silver.compiler.definition.concrete_syntax.TPrecedence_kwd) common.Util.demand(childPrecedence);
		childPrecedence = result;
		return result;
	}


	/**
	 * Same demand-cast-cache pattern as getChild__G_2, for the equals terminal.
	 */
	public final silver.compiler.definition.core.TEqual_t getChild__G_1() {
		final silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t) common.Util.demand(childEqual);
		childEqual = result;
		return result;
	}


	/**
	 * Same pattern for the integer terminal, whose lexeme both attribute equations read.
	 */
	public final silver.compiler.definition.core.TInt_t getChild_i() {
		final silver.compiler.definition.core.TInt_t result = (silver.compiler.definition.core.TInt_t) common.Util.demand(childI);
		childI = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case PproductionModifierPrecedence.i__G_2: return getChild__G_2();
		case PproductionModifierPrecedence.i__G_1: return getChild__G_1();
		case PproductionModifierPrecedence.i_i: return getChild_i();
		default: return null;
	}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case PproductionModifierPrecedence.i__G_2: return childPrecedence;
		case PproductionModifierPrecedence.i__G_1: return childEqual;
		case PproductionModifierPrecedence.i_i: return childI;
		default: return null;
		}
	}

	@Override
public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
//Access to inherited attributes of local attributes (and no forward)
@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

//Access to inherited attributes of children (and no forward)
@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

//Access to translation-attribute inherited attributes of local attributes
@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

//Access to translation-attribute inherited attributes of children
@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key){
		return childTransInheritedAttributes[key];
	}

//Access to translation decsites of local attributes
@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

//Access to translation decsites of children
@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// This node does not forward,
		// hence an undecorated node is always this node
		return this;
	}
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:productionModifierPrecedence erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	
	@Override
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}

	
	@Override
public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:productionModifierPrecedence";
	}

	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:Precedence_kwd"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:concrete_syntax:productionModifierPrecedence'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:concrete_syntax:productionModifierPrecedence'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Int_t"), common.Reflection.getType(getChild_i()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:concrete_syntax:productionModifierPrecedence'", ex);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifier");
	}
//Declarations of attribute definitions
static void initProductionAttributeDefinitions() { 

	// Unparse equation: appends the integer token's lexeme to the fixed prefix through the String
	// semigroup; a lexeme of "12" gives "precedence = 12".
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] = new Lazy() { 
		@Override
		public final Object eval(final DecoratedNode context) {
	final common.OriginContext originCtx = context.originCtx;
	final StringCatter prefix = new StringCatter("precedence = ");
	final Object result = new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {prefix, ((silver.compiler.definition.core.TInt_t) context.childAsIs(i_i)).lexeme}, null);
	return result;
}
	};
	// The collection attribute object is created only if the slot is still empty, so an existing
	// one is kept and only its base is set below.
	if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] == null) {
		synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] = new CAproductionModifiers(Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
	}
	((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier]).setBase(new Lazy() { 
		@Override
		public final Object eval(final DecoratedNode context) {
	final common.OriginContext originCtx = context.originCtx;

	// The base is cons(head, nil), a one-element list. The head thunk builds a prodPrecedence node
	// with false as its first argument, and that node's value is another thunk that passes the
	// integer lexeme, for example "12", to the String toInteger member. Neither the node nor the
	// conversion is evaluated until demanded.
	final Object result = Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { 
		@Override
		public final Object eval() {
			final Object p = new silver.compiler.definition.concrete_syntax.ast.PprodPrecedence(false, new common.Thunk(new common.Thunk.Evaluable() { 
				@Override
				public final Object eval() {
					final Object result = new silver.core.Isilver_core_ConvertiblePrim_String().getMember_toInteger().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((silver.compiler.definition.core.TInt_t) context.childAsIs(i_i)).lexeme}, null);
					return result;
				}
	}));
			return p;
		}
	}), ConsCell.nil);
	return result;
}
	});
	}
	/**
	 * Single shared Prodleton instance, also returned by getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PproductionModifierPrecedence> prodleton = new Prodleton(); 
	

	public static final class Prodleton extends common.RTTIManager.Prodleton<PproductionModifierPrecedence> {

		@Override 
		public PproductionModifierPrecedence reify(final silver.core.NAST origAST, 
						final ConsCell rules, final TypeRep resultType, final silver.core.NAST[] childASTs,
						final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			
			{
				// The requested result type must unify with ProductionModifier; otherwise
				// reification stops with a SilverError naming both types.
				final TypeRep givenType2544 = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifier");
				if (!TypeRep.unify(resultType, givenType2544)) {
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType2544.toString() + " production silver:compiler:definition:concrete_syntax:productionModifierPrecedence AST.");
				}
			}
			// Check child and annotation counts.
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:productionModifierPrecedence expected 3 child(ren), but got " + childASTs.length + ".");
			}
			{
				// The names must equal this one-element array exactly, so the only accepted
				// annotation is location, and annotationASTs[0] below is its AST.
				final String[] expected2545 = new String[] { "silver:core:location", };
				if (!java.util.Arrays.equals(annotationNames, expected2545)) {
					throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:productionModifierPrecedence expected " + common.Util.namesToString(expected2545, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
				}
			}
			final Object child_PRECEDENCE;
			final Object child_EQUAL;
			final Object child_I;
			final Object anno_silver_core_location;
			// Reify each child, with error context
			try {
				// Children are reified in order against their declared types; a failure is
				// rethrown with the production name, child name, child count and position so the
				// error shows which child was wrong.
				child_PRECEDENCE = common.Reflection.reify(rules, (new BaseTypeRep("silver:compiler:definition:concrete_syntax:Precedence_kwd")), childASTs[0]);
							} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:productionModifierPrecedence", "_G_2", 3, 0, e);
			}
			try {
				child_EQUAL = common.Reflection.reify(rules, (new BaseTypeRep("silver:compiler:definition:core:Equal_t")), childASTs[1]);
							} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:productionModifierPrecedence", "_G_1", 3, 1, e);
			}
			try {
				child_I = common.Reflection.reify(rules, (new BaseTypeRep("silver:compiler:definition:core:Int_t")), childASTs[2]);
							} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:productionModifierPrecedence", "i", 3, 2, e);
			}
			
			// Reify each annotation, with error context
			try {
				// The location annotation is reified as a Location; failures are rethrown with the
				// annotation name for context.
				anno_silver_core_location = common.Reflection.reify(rules, (new BaseTypeRep("silver:core:Location")), annotationASTs[0]);
							} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:productionModifierPrecedence", "silver:core:location", e);
			}
			
			// Built through the four-argument constructor, so the node has no origin and is not
			// marked as a unique invocation.
			return new PproductionModifierPrecedence(child_PRECEDENCE, child_EQUAL, child_I, anno_silver_core_location);
		}

		@Override
		public PproductionModifierPrecedence constructDirect(final Object[] children, final Object[] annos) {
			// Reads the arrays positionally: children must hold at least the keyword, equals and
			// integer values in that order, and annos must hold the location first.
			int idx = 0;
			final Object child_PRECEDENCE = children[idx++];
			final Object child_EQUAL = children[idx++];
			final Object child_I = children[idx++];
			idx = 0;
			final Object anno_silver_core_location = annos[idx++];
			return new PproductionModifierPrecedence(child_PRECEDENCE, child_EQUAL, child_I, anno_silver_core_location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:productionModifierPrecedence";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<NProductionModifier> getNonterminalton() {
			return NProductionModifier.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature of the production, with the literal terminals shown in
			// quotes.
			return "top::ProductionModifier ::= 'precedence' '=' i::Int_t ";
		}
		
		@Override
		public int getChildCount() {
			// Must agree with the length check in reify and with getNumberOfChildren.
			return 3;
		}
		
		@Override
		public int getAnnoCount() {
			return 1;
		}
		
		public String[] getOccursInh() {
			// Returns occurs_inh, which is not declared in this class.
			return PproductionModifierPrecedence.occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return PproductionModifierPrecedence.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PproductionModifierPrecedence.childInheritedAttributes;
 		}
}
	
	@Override
	public common.RTTIManager.Prodleton<PproductionModifierPrecedence> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NProductionModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NProductionModifier> {
		public Factory() {}

		@Override
		public final NProductionModifier invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Child order matches the production signature, and the sole annotation is the
			// location; the origin context argument is not passed on.
			return new PproductionModifierPrecedence(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried function type built from FunctionTypeRep(3, {"location"}), applied in turn
			// to the three child types, then the Location annotation type, then the
			// ProductionModifier result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:concrete_syntax:Precedence_kwd")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Int_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ProductionModifier"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:productionModifierPrecedence";
		}
	}}
