/*
 * Represents a two-element type list `te1 , te2` as a node of the ListOfTypeExprs nonterminal in
 * an attribute-grammar runtime. Children may be held unevaluated and are forced on first access
 * through their getters, which store the forced value back in the field. Static tables indexed by
 * child or attribute number are shared by all instances, and the per-instance accessors only index
 * into them. The synthesized-attribute table is filled by initProductionAttributeDefinitions with
 * two attributes: a comma-joined unparse string and a translation into silver:core:Pair applied to
 * the two child types. The nested Prodleton rebuilds instances from generic ASTs after checking
 * their shape, and the Factory builds them from positional argument arrays.
 */
package silver.compiler.extension.tuple;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.exceptions.SilverError;

import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameTypeCons;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListCons;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

public final class PtupleTypeExpr2 extends NListOfTypeExprs {
	/**
	 * Child positions are te1 at 0, the comma token at 1 and te2 at 2; getChild, getChildLazy,
	 * reify and the per-child tables all rely on these indices.
	 */
	public static final int i_te1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_te2 = 2;
	/**
	 * Declared child types by position; the comma slot is null, which matches the static block
	 * giving attribute arrays only to slots 0 and 2.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:type:syntax:TypeExpr" };
	/**
	 * This count from Init sizes every local-attribute table below, so all of them share one key
	 * space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_tupleTypeExpr2;
	public static final String[] occurs_local = new String[PtupleTypeExpr2.num_local_attrs];
	/**
	 * Slots start null and are filled only where an attribute is defined; getSynthesized returns
	 * null for any slot that initProductionAttributeDefinitions never assigns.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NListOfTypeExprs.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NListOfTypeExprs.num_syn_attrs];
	/**
	 * The outer arrays have one entry per child, three in all; their inner arrays are allocated in
	 * the static block.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PtupleTypeExpr2.num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[PtupleTypeExpr2.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PtupleTypeExpr2.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PtupleTypeExpr2.num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PtupleTypeExpr2.num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[PtupleTypeExpr2.num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PtupleTypeExpr2.num_local_attrs];
	/**
	 * Each child field first holds whatever the constructor received, which may be an unevaluated
	 * value, and its getter overwrites it with the forced result.
	 */
	private Object child_te1;
	private Object child__G_1;
	private Object child_te2;
	static {
		// Only the two TypeExpr children get inherited and translation-attribute arrays, sized by
		// NTypeExpr's counts; slot 1, the comma terminal, stays null, so lookups with key 1 return
		// null.
		PtupleTypeExpr2.childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		PtupleTypeExpr2.childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
		PtupleTypeExpr2.childTransDecSites[0] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
		PtupleTypeExpr2.childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		PtupleTypeExpr2.childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
		PtupleTypeExpr2.childTransDecSites[2] = new common.Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
	}
	/**
	 * These singletons are shared by all instances and returned by getProdleton and used for
	 * generic construction.
	 */
	public static final RTTIManager.Prodleton<PtupleTypeExpr2> prodleton = new Prodleton();
	public static final NodeFactory<NListOfTypeExprs> factory = new Factory();
	/**
	 * Children are stored as given, without being forced; the uniqueness flag and the location
	 * annotation go to the superclass.
	 */
	public PtupleTypeExpr2(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_te1, final Object c__G_1, final Object c_te2, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_te1 = c_te1;
		this.child__G_1 = c__G_1;
		this.child_te2 = c_te2;
	}
	/**
	 * The shorter constructors all chain down to the full one, defaulting isUniqueInvocation to
	 * false and origin to null where it is omitted.
	 */
	public PtupleTypeExpr2(final NOriginInfo origin, final Object c_te1, final Object c__G_1, final Object c_te2, final Object a_silver_core_location) {
		this(origin, false, c_te1, c__G_1, c_te2, a_silver_core_location);
	}
	public PtupleTypeExpr2(final boolean isUniqueInvocation, final Object c_te1, final Object c__G_1, final Object c_te2, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_te1, c__G_1, c_te2, a_silver_core_location);
	}
	public PtupleTypeExpr2(final Object c_te1, final Object c__G_1, final Object c_te2, final Object a_silver_core_location) {
		this(null, c_te1, c__G_1, c_te2, a_silver_core_location);
	}
	/**
	 * Forces the stored child and writes the result back, so later calls skip the forcing and
	 * getChildLazy then returns the evaluated node instead of the original value.
	 */
	public final NTypeExpr getChild_te1() {
		final NTypeExpr result = (NTypeExpr) common.Util.demand(this.child_te1);
		this.child_te1 = result;
		return result;
	}
	public final TComma_t getChild__G_1() {
		final TComma_t result = (TComma_t) common.Util.demand(this.child__G_1);
		this.child__G_1 = result;
		return result;
	}
	public final NTypeExpr getChild_te2() {
		final NTypeExpr result = (NTypeExpr) common.Util.demand(this.child_te2);
		this.child_te2 = result;
		return result;
	}
	@Override()
	public Object getChild(final int index) {
		{
			// Indices outside 0 to 2 return null rather than throwing.
			switch (index) {
				case PtupleTypeExpr2.i_te1:
					return this.getChild_te1();
				case PtupleTypeExpr2.i__G_1:
					return this.getChild__G_1();
				case PtupleTypeExpr2.i_te2:
					return this.getChild_te2();
				default:
					return null;
			}
		}
	}
	@Override()
	public Object getChildLazy(final int index) {
		{
			// Returns the raw field without forcing it; before the matching getter has run, this
			// may still be the unevaluated value given to the constructor.
			switch (index) {
				case PtupleTypeExpr2.i_te1:
					return this.child_te1;
				case PtupleTypeExpr2.i__G_1:
					return this.child__G_1;
				case PtupleTypeExpr2.i_te2:
					return this.child_te2;
				default:
					return null;
			}
		}
	}
	@Override()
	public common.Lazy getChildDecSite(final int index) {
		{
			// No child has a declaration site here, so every index, valid or not, yields null.
			switch (index) {
				default:
					return null;
			}
		}
	}
	/**
	 * Must agree with the three child indices and with Prodleton.getChildCount.
	 */
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override()
	public common.Lazy getSynthesized(final int index) {
		{
			// Reads the shared table directly; the slot is null until
			// initProductionAttributeDefinitions has assigned it.
			return PtupleTypeExpr2.synthesizedAttributes[index];
		}
	}
	@Override()
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		{
			return PtupleTypeExpr2.localInheritedAttributes[key];
		}
	}
	@Override()
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		{
			return PtupleTypeExpr2.childInheritedAttributes[key];
		}
	}
	@Override()
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		{
			return PtupleTypeExpr2.localTransInheritedAttributes[key];
		}
	}
	@Override()
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		{
			return PtupleTypeExpr2.childTransInheritedAttributes[key];
		}
	}
	@Override()
	public common.Lazy[] getLocalTransDecSites(final int key) {
		{
			return PtupleTypeExpr2.localTransDecSites[key];
		}
	}
	@Override()
	public common.Lazy[] getChildTransDecSites(final int key) {
		{
			return PtupleTypeExpr2.childTransDecSites[key];
		}
	}
	@Override()
	public Node evalUndecorate(final DecoratedNode context) {
		// Builds an undecorated copy: both TypeExpr children are taken lazily from the decorated
		// context, while the comma token and location annotation are reused exactly as stored.
		return new PtupleTypeExpr2(context.childUndecoratedLazy(i_te1), this.child__G_1, context.childUndecoratedLazy(i_te2), this.anno_silver_core_location);
	}
	@Override()
	public boolean hasForward() {
		// Because this returns false, evalForward is not expected to be called, and it throws an
		// internal error if it is.
		return false;
	}
	@Override()
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:tuple:tupleTypeExpr2 erroneously claimed to forward");
	}
	@Override()
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return PtupleTypeExpr2.forwardInheritedAttributes[index];
	}
	@Override()
	public common.Lazy getLocal(final int key) {
		{
			return PtupleTypeExpr2.localAttributes[key];
		}
	}
	@Override()
	public common.Lazy getLocalDecSite(final int key) {
		{
			return PtupleTypeExpr2.localDecSites[key];
		}
	}
	@Override()
	public boolean getLocalIsForward(final int key) {
		{
			return PtupleTypeExpr2.localIsForward[key];
		}
	}
	public final int getNumberOfLocalAttrs() {
		return PtupleTypeExpr2.num_local_attrs;
	}
	@Override()
	public final String getNameOfLocalAttr(final int index) {
		return PtupleTypeExpr2.occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:tuple:tupleTypeExpr2";
	}
	/**
	 * Forces each child in index order and checks its runtime type against the declared one before
	 * returning the fixed result type.
	 */
	public final TypeRep getType() {
		try {
			// A failed unification raises an internal error, and any SilverException raised inside
			// the block is rewrapped in a TraceException naming the child, e.g. a te2 that is not
			// a TypeExpr reports "While constructing type of child 'te2'".
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'te1' of production 'silver:compiler:extension:tuple:tupleTypeExpr2'", ex);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:tuple:tupleTypeExpr2'", ex);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'te2' of production 'silver:compiler:extension:tuple:tupleTypeExpr2'", ex);
		}
		// The result type does not depend on the children; the three checks above only validate
		// them.
		return new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs");
	}
	/**
	 * Rebuilds this production from generic AST values and exposes its signature, child types and
	 * counts for runtime reflection.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtupleTypeExpr2> {
		@Override()
		public PtupleTypeExpr2 reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The annotation names and annotation ASTs must be parallel arrays of equal length.
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs");
			// The expected result type is unified first, so reifying into any type other than
			// ListOfTypeExprs fails before children are examined.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:tupleTypeExpr2 AST.");
			}
			// For example, an AST carrying two children fails here with "expected 3 child(ren),
			// but got 2."
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:tuple:tupleTypeExpr2 expected 3 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals requires exactly one annotation name, the location, so both an empty
			// array and any additional annotation are rejected.
			if (!java.util.Arrays.equals(annotationNames, new String[] { "silver:core:location" })) {
				throw new SilverError("Production silver:compiler:extension:tuple:tupleTypeExpr2 expected " + common.Util.namesToString(new String[] { "silver:core:location" },"no") + " annotation(s), but got " + common.Util.namesToString(annotationNames,"none") + ".");
			}
			Object c_te1= null;
			try {
				// Each child is reified against its declared type in index order; a failure is
				// wrapped with the child's name, the count 3 and its index, and stops the
				// remaining children from being reified.
				c_te1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_te1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr2", "te1", 3, i_te1, e);
			}
			Object c__G_1= null;
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[i__G_1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr2", "_G_1", 3, i__G_1, e);
			}
			Object c_te2= null;
			try {
				c_te2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_te2]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr2", "te2", 3, i_te2, e);
			}
			Object a_silver_core_location= null;
			try {
				// The location AST is read from position 0, the only position the name check above
				// permits.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:tuple:tupleTypeExpr2", "silver:core:location", e);
			}
			// Goes through the four-argument constructor, so origin is null and isUniqueInvocation
			// is false.
			return new PtupleTypeExpr2(c_te1, c__G_1, c_te2, a_silver_core_location);
		}
		@Override()
		public PtupleTypeExpr2 constructDirect(final Object[] children, final Object[] annos) {
			// Children are read positionally in index order, then counter restarts at 0 to read
			// the single annotation; callers must supply at least three children and one
			// annotation or the array access throws.
			int counter = 0;
			final Object c_te1 = children[counter];
			counter++;
			final Object c__G_1 = children[counter];
			counter++;
			final Object c_te2 = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PtupleTypeExpr2(c_te1, c__G_1, c_te2, a_silver_core_location);
		}
		@Override()
		public String getName() {
			return "silver:compiler:extension:tuple:tupleTypeExpr2";
		}
		@Override()
		public RTTIManager.Nonterminalton<NListOfTypeExprs> getNonterminalton() {
			return NListOfTypeExprs.nonterminalton;
		}
		@Override()
		public String getTypeUnparse() {
			return "top::ListOfTypeExprs ::= te1::TypeExpr ',' te2::TypeExpr ";
		}
		@Override()
		public int getChildCount() {
			return 3;
		}
		@Override()
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return PtupleTypeExpr2.occurs_inh;
		}
		@Override()
		public String[] getChildTypes() {
			return PtupleTypeExpr2.childTypes;
		}
		@Override()
		public common.Lazy[][] getChildInheritedAttributes() {
			return PtupleTypeExpr2.childInheritedAttributes;
		}
	}
	@Override()
	public RTTIManager.Prodleton<PtupleTypeExpr2> getProdleton() {
		return prodleton;
	}
	/**
	 * Builds instances from positional arrays and reports the production's curried function type.
	 */
	public static final class Factory extends NodeFactory<NListOfTypeExprs> {
		public Factory() {
			super();
		}
		@Override()
		public final NListOfTypeExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children 0 to 2 become te1, the comma and te2, and annotations[0] becomes the
			// location; nothing else in either array is read.
			return new PtupleTypeExpr2(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Encodes the constructor type as nested applications: a function of three positional
			// arguments plus the named location, applied in turn to TypeExpr, Comma_t, TypeExpr
			// and Location, then to the ListOfTypeExprs result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:tuple:ListOfTypeExprs"));
		}
		@Override()
		public final String toString() {
			return "silver:compiler:extension:tuple:tupleTypeExpr2";
		}
	}
	/**
	 * Assigns this production's synthesized-attribute slots; until it has run, getSynthesized
	 * returns null for them.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse appends te1's unparse to a thunk that appends "," to te2's unparse, so the comma
		// and te2 part are only built when the append demands them; children unparsing as
		// "Integer" and "String" give "Integer,String".
		PtupleTypeExpr2.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_ListOfTypeExprs] = new common.Lazy() {
			@Override()
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_te1, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter(","), context.childDecoratedSynthesizedLazy(i_te2, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) }, null);}}) }, null);
			}
		};
		// Lazily builds the syntax tree of silver:core:Pair<te1, te2>: a nominal qualified name
		// made of the tokens silver, ':', core, ':' and Pair, applied to a bracketed list whose
		// cons cell holds te1 and whose single cell holds te2. Every token and node carries a
		// fixed Ploc naming Type.sv instead of this node's own location, and both children are
		// taken from the decorated context and passed through Thunk.transformUndecorate.
		PtupleTypeExpr2.synthesizedAttributes[Init.silver_compiler_extension_tuple_te_translation__ON__silver_compiler_extension_tuple_ListOfTypeExprs] = new common.Lazy() {
			@Override()
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new PappTypeExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new PnominalTypeExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new PqNameTypeCons(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new TIdLower_t(new common.StringCatter("silver"), new Ploc(false, new common.StringCatter("Type.sv"), 106, 40, 106, 46, 3137, 3143));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Ploc(false, new common.StringCatter("Type.sv"), 106, 40, 106, 46, 3137, 3143);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new TColon_t(new common.StringCatter(":"), new Ploc(false, new common.StringCatter("Type.sv"), 106, 46, 106, 47, 3143, 3144));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new PqNameTypeCons(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new PnameIdLower(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new TIdLower_t(new common.StringCatter("core"), new Ploc(false, new common.StringCatter("Type.sv"), 106, 47, 106, 51, 3144, 3148));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Ploc(false, new common.StringCatter("Type.sv"), 106, 47, 106, 51, 3144, 3148);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new TColon_t(new common.StringCatter(":"), new Ploc(false, new common.StringCatter("Type.sv"), 106, 51, 106, 52, 3148, 3149));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new PqNameTypeId(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new TIdUpper_t(new common.StringCatter("Pair"), new Ploc(false, new common.StringCatter("Type.sv"), 106, 52, 106, 56, 3149, 3153));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Ploc(false, new common.StringCatter("Type.sv"), 106, 52, 106, 56, 3149, 3153);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Ploc(false, new common.StringCatter("Type.sv"), 106, 47, 106, 56, 3144, 3153);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Ploc(false, new common.StringCatter("Type.sv"), 106, 40, 106, 56, 3137, 3153);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Ploc(false, new common.StringCatter("Type.sv"), 106, 40, 106, 56, 3137, 3153);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new PbTypeList(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new TLT_t(new common.StringCatter("<"), new Ploc(false, new common.StringCatter("Type.sv"), 106, 56, 106, 57, 3153, 3154));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new PtypeListCons(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_te1)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new PtypeListSingle(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_te2)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Ploc(false, new common.StringCatter("Type.sv"), 106, 72, 106, 86, 3169, 3183);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Ploc(false, new common.StringCatter("Type.sv"), 106, 57, 106, 86, 3154, 3183);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new TGT_t(new common.StringCatter(">"), new Ploc(false, new common.StringCatter("Type.sv"), 106, 86, 106, 87, 3183, 3184));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Ploc(false, new common.StringCatter("Type.sv"), 106, 56, 106, 87, 3153, 3184);}}));}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {return new Ploc(false, new common.StringCatter("Type.sv"), 106, 40, 106, 87, 3137, 3184);}}));
			}
		};
	}
}
