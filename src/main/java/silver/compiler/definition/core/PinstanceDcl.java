/*
 * Builds the AGDcl node for an instance declaration from eight children (keyword, constraint list,
 * arrow, class name, type, braces and body) and holds the static equation tables that say how its
 * attributes are computed. Children are stored as possibly-unforced values and are forced on first
 * access. The runtime evaluates attributes by indexing the static arrays, so
 * initProductionAttributeDefinitions must fill them before any node is decorated. The equations
 * look up the class, derive the instance's full name, bound variables and super-contexts, layer
 * environments for the children, and add an instance definition to defs plus diagnostics to
 * errors. Prodleton and Factory rebuild nodes from reflected ASTs or argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PcurrentInstDef;
import silver.compiler.definition.env.PgetInstanceDcl;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.env.PinstDef;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.syntax.NConstraintList;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PinstancePos;
import silver.compiler.driver.util.PisExportedBy;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Phead;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.langutil.Pwrn;

/**
 * Production for instanceDcl.
 */
public final class PinstanceDcl extends NAGDcl {
	// Child indices
	public static final int i__G_7 = 0;
	/**
	 * Child indices follow constructor argument order, and getChild, getChildLazy, childTypes and
	 * the per-child tables all use them. Indices 0, 2, 5 and 7 hold terminals (keyword, arrow and
	 * braces); 1, 3, 4 and 6 hold the nonterminals that carry attributes.
	 */
	public static final int i_cl = 1;
	public static final int i__G_5 = 2;
	public static final int i_id = 3;
	public static final int i_ty = 4;
	public static final int i__G_2 = 5;
	public static final int i_body = 6;
	public static final int i__G_0 = 7;
	/**
	 * Terminal slots are null and nonterminal slots give the full type name. An entry must stay at
	 * the same position as its i_ constant.
	 */
	public static final String[] childTypes = {
		null,
		"silver:compiler:definition:type:syntax:ConstraintList",
		null,
		"silver:compiler:definition:core:QNameType",
		"silver:compiler:definition:type:syntax:TypeExpr",
		null,
		"silver:compiler:definition:core:InstanceBody",
		null
	};
	
	// Occurs indices for attributes on this
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_instanceDcl;
	/**
	 * Holds one name per local attribute. Its length comes from the Init count, so it always
	 * matches the size of every local table below, and getNameOfLocalAttr reads from it by local
	 * index.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	
	// Attribute instances
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	/**
	 * These tables are static, so every instanceDcl node shares one set of equations. A slot stays
	 * null until initProductionAttributeDefinitions assigns it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * The outer arrays have one slot per child, eight in all. The static block gives inner arrays
	 * only to the nonterminal children, so slots 0, 2, 5 and 7 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[8][][];
	public static final Lazy[][] childTransDecSites = new Lazy[8][];
	/**
	 * These tables are indexed by local attribute key and sized by num_local_attrs. Equations for
	 * the locals and for the inherited attributes given to those locals are stored here when the
	 * definitions are initialised.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	
	// Context information
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	// Per-child attribute tables for the nonterminal children
	static {
		// Inner tables are sized from each child nonterminal's own attribute counts, so an index
		// taken from that nonterminal's Init constants always falls in range. The trans tables use
		// the synthesized count because they are keyed by synthesized attribute.
		childInheritedAttributes[1] = new Lazy[NConstraintList.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NConstraintList.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NConstraintList.num_syn_attrs];
		childInheritedAttributes[3] = new Lazy[NQNameType.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NQNameType.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NQNameType.num_syn_attrs];
		childInheritedAttributes[4] = new Lazy[NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[NTypeExpr.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[NTypeExpr.num_syn_attrs];
		childInheritedAttributes[6] = new Lazy[NInstanceBody.num_inh_attrs];
		childTransInheritedAttributes[6] = new Lazy[NInstanceBody.num_syn_attrs][];
		childTransDecSites[6] = new Lazy[NInstanceBody.num_syn_attrs];
	}
	
	// Child access
	private Object child_instanceKwd;
	/**
	 * Util.demand forces the stored value if it is still lazy. Writing the forced value back means
	 * later calls and getChildLazy see the evaluated child, so any thunk is evaluated at most once
	 * through this path. If the forced value is not a TInstance_kwd, the cast throws.
	 */
	public final TInstance_kwd getChild__G_7() {
		TInstance_kwd undecChild = (TInstance_kwd)Util.demand(child_instanceKwd);
		child_instanceKwd = undecChild;
		return undecChild;
	}
	private Object child_cl;
	/**
	 * Same force-and-cache pattern as the keyword getter. After the first call, the field holds
	 * the forced ConstraintList instead of a thunk.
	 */
	public final NConstraintList getChild_cl() {
		NConstraintList undecChild = (NConstraintList)Util.demand(child_cl);
		child_cl = undecChild;
		return undecChild;
	}
	private Object child_ctxArrow;
	public final TCtxArrow_t getChild__G_5() {
		TCtxArrow_t undecChild = (TCtxArrow_t)Util.demand(child_ctxArrow);
		child_ctxArrow = undecChild;
		return undecChild;
	}
	private Object child_id;
	public final NQNameType getChild_id() {
		NQNameType undecChild = (NQNameType)Util.demand(child_id);
		child_id = undecChild;
		return undecChild;
	}
	private Object child_ty;
	public final NTypeExpr getChild_ty() {
		NTypeExpr undecChild = (NTypeExpr)Util.demand(child_ty);
		child_ty = undecChild;
		return undecChild;
	}
	private Object child_lCurly;
	public final TLCurly_t getChild__G_2() {
		TLCurly_t undecChild = (TLCurly_t)Util.demand(child_lCurly);
		child_lCurly = undecChild;
		return undecChild;
	}
	private Object child_body;
	public final NInstanceBody getChild_body() {
		NInstanceBody undecChild = (NInstanceBody)Util.demand(child_body);
		child_body = undecChild;
		return undecChild;
	}
	private Object child_rCurly;
	public final TRCurly_t getChild__G_0() {
		TRCurly_t undecChild = (TRCurly_t)Util.demand(child_rCurly);
		child_rCurly = undecChild;
		return undecChild;
	}
	@Override
	public Object getChild(final int index) {
		// Each valid index forces and caches that child through its typed getter. Any index
		// outside 0 to 7 returns null instead of throwing, so callers must check the result or
		// stay within getNumberOfChildren.
		switch (index) {
		case i__G_7:
			return this.getChild__G_7();
		case i_cl:
			return this.getChild_cl();
		case i__G_5:
			return this.getChild__G_5();
		case i_id:
			return this.getChild_id();
		case i_ty:
			return this.getChild_ty();
		case i__G_2:
			return this.getChild__G_2();
		case i_body:
			return this.getChild_body();
		case i__G_0:
			return this.getChild__G_0();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field without forcing it. Before the matching getter has run this may be
		// a thunk; afterwards it is the cached child. Out-of-range indices give null.
		switch (index) {
		case i__G_7:
			return child_instanceKwd;
		case i_cl:
			return child_cl;
		case i__G_5:
			return child_ctxArrow;
		case i_id:
			return child_id;
		case i_ty:
			return child_ty;
		case i__G_2:
			return child_lCurly;
		case i_body:
			return child_body;
		case i__G_0:
			return child_rCurly;
		default:
			return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site here, so every index, valid or not, returns null.
		switch (index) {
		default:
			return null;
		}
	}
	/**
	 * Must agree with the eight child constants, the eight-slot tables, Prodleton.getChildCount
	 * and the length checked in reify.
	 */
	public final int getNumberOfChildren() {
		return 8;
	}
	
	// Attribute access methods
	@Override
	public Lazy getSynthesized(final int index) {
		// Indexes the shared static table directly. A null result means this production defines no
		// equation for that attribute, and an index beyond num_syn_attrs throws
		// ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	
	@Override
	public Node evalUndecorate(DecoratedNode context) {
		// Rebuilds a plain node from a decorated one. Terminal children are reused as stored, the
		// four nonterminal children are replaced by their undecorated forms taken lazily from the
		// context, and the location annotation is kept. The nine-argument constructor used here
		// leaves origin null and isUniqueInvocation false.
		return new PinstanceDcl(child_instanceKwd, context.childUndecoratedLazy(i_cl), child_ctxArrow, context.childUndecoratedLazy(i_id), context.childUndecoratedLazy(i_ty), child_lCurly, context.childUndecoratedLazy(i_body), child_rCurly, anno_silver_core_location);
	}
	
	/**
	 * Stores each child exactly as passed, possibly unevaluated. Nothing is forced here, so a bad
	 * child only surfaces when a getter, getType or an equation first touches it.
	 */
	public PinstanceDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_instanceKwd, final Object c_cl, final Object c_ctxArrow, final Object c_id, final Object c_ty, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) {
		// The superclass keeps the uniqueness flag and the location annotation. This production
		// stores only the eight children itself.
		super(isUniqueInvocation, a_silver_core_location);
		this.child_instanceKwd = c_instanceKwd;
		this.child_cl = c_cl;
		this.child_ctxArrow = c_ctxArrow;
		this.child_id = c_id;
		this.child_ty = c_ty;
		this.child_lCurly = c_lCurly;
		this.child_body = c_body;
		this.child_rCurly = c_rCurly;
		
	}
	public PinstanceDcl(final NOriginInfo origin, final Object c_instanceKwd, final Object c_cl, final Object c_ctxArrow, final Object c_id, final Object c_ty, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) {
		// Convenience form that fixes isUniqueInvocation to false.
		this(origin, false, c_instanceKwd, c_cl, c_ctxArrow, c_id, c_ty, c_lCurly, c_body, c_rCurly, a_silver_core_location);
	}
	public PinstanceDcl(final boolean isUniqueInvocation, final Object c_instanceKwd, final Object c_cl, final Object c_ctxArrow, final Object c_id, final Object c_ty, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) {
		// Convenience form with no origin. Passing null here selects the main constructor instead
		// of the overload without origin.
		this(null, isUniqueInvocation, c_instanceKwd, c_cl, c_ctxArrow, c_id, c_ty, c_lCurly, c_body, c_rCurly, a_silver_core_location);
	}
	public PinstanceDcl(final Object c_instanceKwd, final Object c_cl, final Object c_ctxArrow, final Object c_id, final Object c_ty, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) {
		// Shortest form, used by evalUndecorate, reify, constructDirect and Factory. It ends at
		// the main constructor with origin null and isUniqueInvocation false.
		this(null, c_instanceKwd, c_cl, c_ctxArrow, c_id, c_ty, c_lCurly, c_body, c_rCurly, a_silver_core_location);
	}
	@Override
	public boolean hasForward() {
		// This production defines its attributes directly and never forwards, so the runtime must
		// not call evalForward on it.
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Only reached if a caller ignores hasForward returning false. It fails loudly instead of
		// returning a node.
		throw new SilverInternalError("Production silver:compiler:definition:core:instanceDcl erroneously claimed to forward");
		
	}
	
	@Override
	public Lazy getForwardInheritedAttributes(final int inhIndex) {
		// Reads the shared forward table by inherited attribute index. Nothing in this class
		// assigns to it.
		return forwardInheritedAttributes[inhIndex];
	}
	
	@Override
	public Lazy getLocal(final int key) {
		// Returns the equation for a local attribute by key from the shared table. The key must
		// come from this production's Init constants so it lies below num_local_attrs.
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PinstanceDcl.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		// Returns the name stored for local index i. An index outside num_local_attrs throws.
		return PinstanceDcl.occurs_local[i];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:definition:core:instanceDcl";
	}
	
	@Override
	public final TypeRep getType() {
		// Check that child 'instanceKwd' has (at least as) expected type
		try{
			// Each child is forced and its runtime type unified with the expected nonterminal or
			// terminal type, in index order. The first mismatch raises SilverInternalError, which
			// the catch wraps in a TraceException naming that child, so later children are not
			// checked.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Instance_kwd"), Reflection.getType(this.getChild__G_7()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:definition:core:instanceDcl'", e);
		}
		
		
		// Check that child 'cl' has (at least as) expected type
		try{
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(this.getChild_cl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'cl' of production 'silver:compiler:definition:core:instanceDcl'", e);
		}
		
		
		// Check that child 'ctxArrow' has (at least as) expected type
		try{
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), Reflection.getType(this.getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:instanceDcl'", e);
		}
		
		
		// Check that child 'id' has (at least as) expected type
		try{
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameType"), Reflection.getType(this.getChild_id()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:instanceDcl'", e);
		}
		
		
		// Check that child 'ty' has (at least as) expected type
		try{
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_ty()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:core:instanceDcl'", e);
		}
		
		
		// Check that child 'lCurly' has (at least as) expected type
		try{
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:instanceDcl'", e);
		}
		
		
		// Check that child 'body' has (at least as) expected type
		try{
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:InstanceBody"), Reflection.getType(this.getChild_body()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:definition:core:instanceDcl'", e);
		}
		
		
		// Check that child 'rCurly' has (at least as) expected type
		try{
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:instanceDcl'", e);
		}
		
		// Only reached when all eight children unify. The production's result type is always the
		// AGDcl base type.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	// Attribute Equations
	static void initProductionAttributeDefinitions() {
		
		// Concatenates the keyword text with the unparse of the constraint list, the class name,
		// the type and the body. For pieces C, N, T and B the result is "instance C => N T"
		// followed by a newline, an opening brace, a newline, B, a newline and a closing brace.
		// Nested StringCatter pairs defer the joining until the string is read.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new StringCatter(
						new StringCatter("instance "),
						new StringCatter(
								(StringCatter)context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList),
								new StringCatter(
										new StringCatter(" => "),
										new StringCatter(
												(StringCatter)context.childDecorated(i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType),
												new StringCatter(
														new StringCatter(" "),
														new StringCatter(
																(StringCatter)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
																new StringCatter(
																		new StringCatter("\n{\n"),
																		new StringCatter(
																				(StringCatter)context.childDecorated(i_body).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody),
																				new StringCatter("\n}")))))))));
			}
		};
		
		
		// The instance's full name is the fullName of the lookup result synthesized by the
		// class-name child. It is reused by defs, the constraint positions, the frame, headDefs
		// and the overlap and orphan checks, so every use shares one computation.
		localAttributes[Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
			}
		};
		
		
		// The bound variables are the type expression's free variables. They go both into the
		// instance definition in defs and into the constraint list's constraintPos.
		localAttributes[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		
		
		// The declaration info for the looked-up class. It is decorated as a local, so its
		// inherited attributes come from localInheritedAttributes, and superContexts, isClass,
		// classMembers and the orphan check all read from it.
		localAttributes[Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
			}
		};
		
		
		// Supplies the instance's type to the declaration info as givenInstanceType, so attributes
		// read from the dcl local are computed for this instance's type.
		localInheritedAttributes[Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl][silver.compiler.definition.env.Init.silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		
		
		// Builds a folded Contexts node around a lazily chosen list: the class's superContexts
		// when the class was found and the constraint list's own folded contexts report no type
		// error, otherwise the empty list. Because it sits inside a Thunk, the lookup and error
		// check run only when the Contexts node reads its list.
		localAttributes[Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NodeFactory)silver.compiler.definition.env.Init.global_foldContexts.eval()).invoke(new OriginContext(context.getNode(), null), new Object[] {
						new Thunk(new Thunk.Evaluable(){
							@Override
							public final Object eval() {
								// This inner foldContexts call decorates a temporary Contexts with
								// no inherited attributes, just to read isTypeError. The outer
								// local, by contrast, gets env, config, grammarName,
								// compiledGrammars and frame from the equations below.
								return (((Boolean)((DecoratedNode)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)) && !((Boolean)((Decorable)((NodeFactory)silver.compiler.definition.env.Init.global_foldContexts.eval()).invoke(new OriginContext(context.getNode(), null), new Object[] {
										context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)
								}, null)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isTypeError__ON__silver_compiler_definition_env_Contexts))) ? ((DecoratedNode)context.localDecorated(Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo) : ConsCell.nil;
							}
						})
					}, null);
			}
		};
		
		
		// The super-contexts are resolved in the same environment the body receives, so they see
		// the constraint list's definitions and occurs definitions.
		localInheritedAttributes[Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl][silver.compiler.definition.env.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_body).inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody);
			}
		};
		
		
		// config, grammarName and compiledGrammars for the super-contexts pass straight through
		// from this AGDcl's own inherited attributes.
		localInheritedAttributes[Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl][silver.compiler.definition.env.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		
		
		localInheritedAttributes[Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		
		
		localInheritedAttributes[Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl][silver.compiler.definition.env.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		
		
		// Searches the environment tree for the current grammar in compiledGrammars and takes the
		// first result as a decorated root spec. Its grammarFlowTypes gives the flow types used
		// when building the anonymous flow graph.
		localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_23_2_myFlow__ON__silver_compiler_definition_core_instanceDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)Phead.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable(){
					@Override
					public final Object eval() {
						return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl));
					}
				}))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
			}
		};
		
		
		// Same grammar search as myFlow, but reads productionFlowGraphs from the first matching
		// root spec.
		localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_24_2_myProds__ON__silver_compiler_definition_core_instanceDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)Phead.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable(){
					@Override
					public final Object eval() {
						return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl));
					}
				}))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
			}
		};
		
		
		// Builds a flow graph from the body's flow definitions together with the AGDcl's env, the
		// production graphs and the flow types. The arguments are passed as lazies, so the grammar
		// search in the two locals above runs only when the graph is built.
		localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_26_2_myFlowGraph__ON__silver_compiler_definition_core_instanceDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return PconstructAnonymousGraph.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_body, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_InstanceBody), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl), context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_24_2_myProds__ON__silver_compiler_definition_core_instanceDcl), context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_23_2_myFlow__ON__silver_compiler_definition_core_instanceDcl));
			}
		};
		
		
		// The super-contexts are checked inside a global expression context made from the full
		// name, the folded frameContexts that the body inherits, the instance type, the
		// undecorated flow graph and the grammar name. The frameContexts value is wrapped in
		// thunks, so reading it is deferred until the frame needs it.
		localInheritedAttributes[Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new PglobalExprContext(false, context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl), new Thunk(new Thunk.Evaluable(){
					@Override
					public final Object eval() {
						return ((NodeFactory)silver.compiler.definition.env.Init.global_foldContexts.eval()).invoke(new OriginContext(context.getNode(), null), new Object[] {
								new Thunk(new Thunk.Evaluable(){
									@Override
									public final Object eval() {
										return context.childDecorated(i_body).inherited(Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody);
									}
								})
							}, null);
					}
				}), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_26_2_myFlowGraph__ON__silver_compiler_definition_core_instanceDcl)), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl));
			}
		};
		
		
		// defs is a collection attribute that other productions may also touch. It is created only
		// if no earlier initialisation already put one in the slot, so the shared object is never
		// replaced.
		if(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The base value of defs is a one-element list holding an instance definition.
				// That definition carries the grammar name, the class-name child's location, the
				// full name, bound variables, constraint contexts, instance type and the body's
				// definedMembers.
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable(){
					@Override
					public final Object eval() {
						return PinstDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable(){
								@Override
								public final Object eval() {
									// Recovers the undecorated class-name term and reads its
									// location annotation. Errors and definitions therefore point
									// at the class name, not at the whole declaration.
									return ((Alocation)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id))).getAnno_silver_core_location();
								}
							}), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl), context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceDcl), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.childDecoratedSynthesizedLazy(i_body, Init.silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody));
					}
				}), ConsCell.nil);
			}
		});
		
		
		// errors uses the same create-if-absent guard as defs. Each block below then adds one
		// piece with addPiece, so the final errors value combines all four pieces with any added
		// elsewhere.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// First piece: passes through whatever errors the class-name lookup itself
				// reported, for example an unknown name.
				return ((DecoratedNode)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
		});
		
		
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Second piece: when the lookup found a declaration but isClass is false, this
				// adds one error at the class name whose text is the name followed by " is not a
				// type class.". An unfound name gives nil here, so an unknown name is reported
				// only by the lookup piece above.
				return (((Boolean)((DecoratedNode)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)) && !((Boolean)((DecoratedNode)context.localDecorated(Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo))) ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable(){
					@Override
					public final Object eval() {
						return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable(){
								@Override
								public final Object eval() {
									return ((Alocation)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id))).getAnno_silver_core_location();
								}
							}), new Thunk(new Thunk.Evaluable(){
								@Override
								public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
											context.childDecoratedSynthesizedLazy(i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType),
											new StringCatter(" is not a type class.")
										}, null);
								}
							}));
					}
				}), ConsCell.nil) : ConsCell.nil;
			}
		});
		
		
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Third piece: skipped when the instance type is an error type. Otherwise it
				// counts the instance declarations that getInstanceDcl finds for the full name and
				// type in env. A count of 1 passes, and a count of 2 or more adds "Overlapping
				// instances exist for " followed by the unparsed class name, a space and the
				// unparsed type.
				return (!((Boolean)((Decorable)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)) && ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {
							new Thunk(new Thunk.Evaluable(){
								@Override
								public final Object eval() {
									return ((NodeFactory)new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] {
											new Thunk(new Thunk.Evaluable(){
												@Override
												public final Object eval() {
													// The lookup uses this AGDcl's incoming env, not the
													// scoped env built for the body.
													return PgetInstanceDcl.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
												}
											})
									}, null);
								}
							}),
							Integer.valueOf(1)
						}, null)).booleanValue()) ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable(){
					@Override
					public final Object eval() {
						return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable(){
								@Override
								public final Object eval() {
									return ((Alocation)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id))).getAnno_silver_core_location();
								}
							}), new Thunk(new Thunk.Evaluable(){
								@Override
								public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
											new StringCatter("Overlapping instances exist for "),
											new Thunk(new Thunk.Evaluable(){
												@Override
												public final Object eval() {
													return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
															context.childDecoratedSynthesizedLazy(i_id, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType),
															new Thunk(new Thunk.Evaluable(){
																@Override
																public final Object eval() {
																	return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
																			new StringCatter(" "),
																			context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)
																		}, null);
																}
															})
														}, null);
												}
											})
										}, null);
								}
							}));
					}
				}), ConsCell.nil) : ConsCell.nil;
			}
		});
		
		
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Fourth piece: orphan warnings. The instance type is pattern matched. A skolem
				// type goes to the default-instance check, and any other type, or a default
				// instance that passes that check, goes to the general orphan check in matchFail.
				return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){
					@Override
					public final ConsCell eval() {
						// The instance type is computed once here and shared by the pattern match
						// and both orphan checks, since the Thunk caches its value.
						Thunk<NType> matchExpr = new Thunk<NType>(new Thunk.Evaluable<NType>(){
							@Override
							public final NType eval() {
								return (NType)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
							}
						});
						return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){
							@Override
							public final ConsCell eval() {
								// The general orphan check. The class must be found and
								// isExportedBy must report false for the current grammar against
								// the class's source grammar plus the source grammars of every
								// type declaration found for the instance type's name. Only then
								// is a single warning produced; otherwise the result is nil.
								final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){
									@Override
									public final ConsCell eval() {
										return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){
											@Override
											public final ConsCell eval() {
												new Thunk(new Thunk.Evaluable(){
													@Override
													public final ConsCell eval() {
														return (ConsCell)Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core InstanceDcl.sv:40:4\n"));
													}
												});
												return ((Boolean)new Thunk(new Thunk.Evaluable(){
													@Override
													public final Boolean eval() {
														final Thunk<NType> instType = new Thunk<NType>(new Thunk.Evaluable<NType>(){
															@Override
															public final NType eval() {
																return (NType)matchExpr.eval();
															}
														});
														// The Boolean && means that when the class is not
														// found, isExportedBy is never called and no warning
														// is produced.
														return (Boolean)(((Boolean)((DecoratedNode)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)) && !PisExportedBy.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable(){
																@Override
																public final Object eval() {
																	return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable(){
																			@Override
																			public final Object eval() {
																				return ((AsourceGrammar)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.localDecoratedLazy(Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl))).getAnno_silver_compiler_definition_env_sourceGrammar();
																			}
																		}), new Thunk(new Thunk.Evaluable(){
																			@Override
																			public final Object eval() {
																				// Maps each type declaration found for the type name
																				// to its sourceGrammar annotation. The class's own
																				// source grammar is consed in front, so the list has
																				// at least one entry even when no type declaration
																				// is found.
																				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
																						(new NodeFactory<StringCatter>(){
																							@Override
																							public final StringCatter invoke(OriginContext originCtx, final Object[] originalChildren, final Object[] originalAnnotations) {
																								return ((AsourceGrammar)Util.demandIndex(originalChildren, 0)).getAnno_silver_compiler_definition_env_sourceGrammar();
																							}
																							
																							public final String toString() { return "lambda at silver:compiler:definition:core:InstanceDcl.sv:48:35"; }
																							
																							public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}),new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo")),new BaseTypeRep("String")); }
																						}),
																						new Thunk(new Thunk.Evaluable(){
																							@Override
																							public final Object eval() {
																								return PgetTypeDcl.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable(){
																										@Override
																										public final Object eval() {
																											// The instance type is decorated with no inherited
																											// attributes, just to read its typeName for the type
																											// declaration lookup.
																											return ((NType)instType.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
																										}
																									}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
																							}
																						})
																					}, null);
																			}
																		}));
																}
															}), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl)));
													}
												}).eval()).booleanValue() ? (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){
													@Override
													public final ConsCell eval() {
														// Reuses the shared instance type so the warning can
														// print it with prettyType.
														Thunk<NType> orphanType = new Thunk<NType>(new Thunk.Evaluable<NType>(){
															@Override
															public final NType eval() {
																return (NType)matchExpr.eval();
															}
														});
														return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable(){
																@Override
																public final Object eval() {
																	return new Pwrn(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable(){
																			@Override
																			public final Object eval() {
																				// Unlike the error pieces, orphan warnings take
																				// their location from the whole declaration term,
																				// not from the class-name child.
																				return ((Alocation)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
																			}
																		}), new Thunk(new Thunk.Evaluable(){
																			@Override
																			public final Object eval() {
																				// The message is "Orphaned instance declaration for
																				// ", the full name, a space and the pretty-printed
																				// instance type.
																				return new StringCatter(
																						new StringCatter("Orphaned instance declaration for "),
																						new StringCatter(
																								(StringCatter)context.localAsIs(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl),
																								new StringCatter(
																										new StringCatter(" "),
																										PprettyType.invoke(new OriginContext(context.getNode(), null), orphanType))));
																			}
																		}));
																}
															}), ConsCell.nil);
													}
												}).eval() : ConsCell.nil;
											}
										}).eval();
									}
								});
								// The loop examines the decorated instance type. If it is not a
								// skolem type it follows forwards one step at a time until it
								// reaches a skolem type or a node that does not forward, and in
								// that last case it falls back to the general check. Each pass
								// either returns or moves to the forward, so the loop ends when
								// the forwarding chain ends.
								return new PatternLazy<DecoratedNode, ConsCell>() {
									public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while(true) {
											final DecoratedNode scrutinee = scrutineeIter;
											Node scrutineeNode = scrutinee.getNode();

											// Skolem branch: a default instance. This check passes
											// only the class's source grammar to isExportedBy, not
											// the type declarations' grammars.
											if(scrutineeNode instanceof PskolemType) {
												new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>(){
													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(0);
													}
												});
												return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){
													@Override
													public final ConsCell eval() {
														final Thunk<ConsCell> innerMatchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){
															@Override
															public final ConsCell eval() {
																return (ConsCell)matchFail.eval();
															}
														});
														// If the class is found and isExportedBy reports
														// false for the class's grammar alone, the
														// default-instance warning is produced. Otherwise
														// innerMatchFail falls through to the general check,
														// so a skolem type can still get the general orphan
														// warning.
														return (((Boolean)((DecoratedNode)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)) && !PisExportedBy.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable(){
																@Override
																public final Object eval() {
																	return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable(){
																			@Override
																			public final Object eval() {
																				return ((AsourceGrammar)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.localDecoratedLazy(Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl))).getAnno_silver_compiler_definition_env_sourceGrammar();
																			}
																		}), ConsCell.nil);
																}
															}), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl))) ? (ConsCell)Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable(){
																@Override
																public final Object eval() {
																	return new Pwrn(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable(){
																			@Override
																			public final Object eval() {
																				return ((Alocation)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();
																			}
																		}), new Thunk(new Thunk.Evaluable(){
																			@Override
																			public final Object eval() {
																				// Default-instance warning text: "Orphaned default
																				// instance declaration for " followed by the full
																				// name. No type is printed here.
																				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
																						new StringCatter("Orphaned default instance declaration for "),
																						context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl)
																					}, null);
																			}
																		}));
																}
															}), ConsCell.nil) : innerMatchFail.eval();
													}
												}).eval();
											}

											// Forwarding lets a type that forwards to a skolem
											// type still match the skolem branch.
											if(scrutineeIter.getNode().hasForward()) {
												scrutineeIter = scrutineeIter.forward();
											} else {
												// The chain ended without a skolem type, so the
												// general orphan check decides the result.
												return (ConsCell)matchFail.eval();
											}

										}
									}

								}.eval(context, ((NType)matchExpr.eval()).decorate(((DecoratedNode)context), (Lazy[])null, (Lazy[][])null, (Lazy[])null));
							}
						}).eval();
					}
				}).eval();
			}
		});
		
		
		// Gives the constraint list its position: an instance position built from an instance
		// context (full name and instance type) and the bound variables. The constraint list's
		// contexts are therefore interpreted relative to this instance.
		childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new PinstancePos(false, new Thunk(new Thunk.Evaluable(){
					@Override
					public final Object eval() {
						return new PinstContext(false, context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
					}
				}), context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceDcl));
			}
		};
		
		
		((CollectionAttribute)localAttributes[Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_instanceDcl]).setBase(new Lazy(){
			// headPreDefs starts as the empty list, so unless other code adds pieces, the
			// constraint list's scope adds nothing to the AGDcl env. This slot and headDefs are
			// cast without a null check, so those collection objects must already be in
			// localAttributes before this method runs.
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		
		
		((CollectionAttribute)localAttributes[Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_instanceDcl]).setBase(new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The base value of headDefs is the definitions the constraint list produces.
				return context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList);
			}
		});
		
		
		((CollectionAttribute)localAttributes[Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_instanceDcl]).addPiece(new Lazy(){
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Adds one current-instance definition to headDefs, carrying the grammar name, the
				// class-name location, the full name and the instance type. The body can therefore
				// resolve the instance it belongs to.
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable(){
					@Override
					public final Object eval() {
						return PcurrentInstDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable(){
								@Override
								public final Object eval() {
									return ((Alocation)PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id))).getAnno_silver_core_location();
								}
							}), context.localAsIsLazy(Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_instanceDcl), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
					}
				}), ConsCell.nil);
			}
		});
		
		
		childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The constraint list's env is a new scope of headPreDefs on top of this AGDcl's
				// env.
				return PnewScopeEnv.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_instanceDcl), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
			}
		};
		
		
		childInheritedAttributes[3][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The class name is resolved in exactly the env given to the constraint list, so
				// it sees the same headPreDefs scope.
				return context.childDecorated(i_cl).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
			}
		};
		
		
		childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The instance type is resolved in the constraint list's env too, keeping it
				// consistent with the class-name lookup.
				return context.childDecorated(i_cl).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
			}
		};
		
		
		childInheritedAttributes[6][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The body's env is layered in three steps: the constraint list's env, then a new
				// scope with headDefs (constraint definitions plus the current instance), then the
				// constraint list's occursDefs applied with occursEnv. Definitions in the body
				// therefore see everything the head introduces.
				return PoccursEnv.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList), new Thunk(new Thunk.Evaluable(){
					@Override
					public final Object eval() {
						return PnewScopeEnv.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_instanceDcl), new Thunk(new Thunk.Evaluable(){
								@Override
								public final Object eval() {
									return context.childDecorated(i_cl).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
								}
							}));
					}
				}));
			}
		};
		
		
		childInheritedAttributes[6][Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The body receives the same full name as the fName local, recomputed from the
				// lookup.
				return ((DecoratedNode)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
			}
		};
		
		
		childInheritedAttributes[6][Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The body receives the instance type as the type its members are checked against.
				return context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		
		
		childInheritedAttributes[6][Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// When the class is found, the body expects the class's classMembers. Otherwise it
				// gets nil, so an unknown class produces no member-mismatch checks from this
				// input.
				return (((Boolean)((DecoratedNode)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))) ? ((DecoratedNode)context.localDecorated(Init.silver_compiler_definition_core_dcl__ON__silver_compiler_definition_core_instanceDcl)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo) : ConsCell.nil;
			}
		};
		
		
		childInheritedAttributes[6][Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// frameContexts appends the super-contexts' contexts and then the constraint
				// list's contexts, using the list Semigroup built from Alt. Super-contexts come
				// first in the resulting list.
				return ((NodeFactory)new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[] {
						new Thunk(new Thunk.Evaluable(){
							@Override
							public final Object eval() {
								return ((DecoratedNode)context.localDecorated(Init.silver_compiler_definition_core_superContexts__ON__silver_compiler_definition_core_instanceDcl)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts);
							}
						}),
						context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList)
					}, null);
			}
		};
		
		
		
	}
	
	/**
	 * A single shared Prodleton describes this production to the reflection system and is returned
	 * by every node's getProdleton.
	 */
	public static final RTTIManager.Prodleton<PinstanceDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PinstanceDcl> {
		public String getName() { return "silver:compiler:definition:core:instanceDcl"; }
		/**
		 * Gives the production's signature with its eight children in the same order as the child
		 * constants.
		 */
		public String getTypeUnparse() { return "top::AGDcl ::= 'instance' cl::ConstraintList '=>' id::QNameType ty::TypeExpr '{' body::InstanceBody '}' "; }
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		public int getChildCount() { return 8; }
		public int getAnnoCount() { return 1; }
		/**
		 * Reads occurs_inh through this class; the field is not declared in this body, so it comes
		 * from NAGDcl.
		 */
		public String[] getOccursInh() { return PinstanceDcl.occurs_inh; }
		public String[] getChildTypes() { return PinstanceDcl.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PinstanceDcl.childInheritedAttributes; }
		
		/**
		 * Rebuilds a node from reflected ASTs. It checks the result type, the child count and the
		 * exact annotation list before reifying any child, then reifies each child against its
		 * expected type in index order, wrapping a failure with the child's name and index. The
		 * location annotation is reified last.
		 */
		public PinstanceDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs must pair up one to one, since only position 0 of annotationASTs is
			// read and is assumed to be location.
			assert(annotationNames.length == annotationASTs.length);
			int ia = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// Unification may bind type variables in resultType to AGDcl. A mismatch throws before
			// any child is touched.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:instanceDcl AST.");
			// An AST with any count other than 8, whether 7 or 9, is rejected here rather than
			// failing later on an index.
			if(childASTs.length != 8)
				throw new SilverError("Production silver:compiler:definition:core:instanceDcl expected 8 child(ren), but got " + childASTs.length + ".");
			
			final String[] expectedAnnotationNames = new String[] { "silver:core:location", };
			// The annotation names must be exactly the single location name. A missing, extra or
			// reordered name fails, because Arrays.equals compares element by element.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:instanceDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				
			Object c_instanceKwd = null;
			Object c_cl = null;
			Object c_ctxArrow = null;
			Object c_id = null;
			Object c_ty = null;
			Object c_lCurly = null;
			Object c_body = null;
			Object c_rCurly = null;
			Object location = null;
			
			try{
				// Terminals and nonterminals are reified alike, each against its own base type, so
				// a token AST of the wrong kind fails with a trace naming _G_7 and index 0.
				c_instanceKwd = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Instance_kwd"), childASTs[0]);
			} catch(SilverException trace) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "_G_7", childASTs.length, 0, trace);
			}
			
			try{
				c_cl = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[1]);
			} catch(SilverException trace) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "cl", childASTs.length, 1, trace);
			}
			
			try{
				c_ctxArrow = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[2]);
			} catch(SilverException trace) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "_G_5", childASTs.length, 2, trace);
			}
			
			try{
				c_id = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[3]);
			} catch(SilverException trace) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "id", childASTs.length, 3, trace);
			}
			
			try{
				c_ty = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
			} catch(SilverException trace) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "ty", childASTs.length, 4, trace);
			}
			
			try{
				c_lCurly = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[5]);
			} catch(SilverException trace) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "_G_2", childASTs.length, 5, trace);
			}
			
			try{
				c_body = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:InstanceBody"), childASTs[6]);
			} catch(SilverException trace) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "body", childASTs.length, 6, trace);
			}
			
			try{
				c_rCurly = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[7]);
			} catch(SilverException trace) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceDcl", "_G_0", childASTs.length, 7, trace);
			}
			
			try{
				// Location is the only annotation, so annotationASTs[0] is used directly; the
				// earlier name check guarantees that position holds it.
				location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException trace) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:instanceDcl", "silver:core:location", trace);
			}
			
			return new PinstanceDcl(c_instanceKwd, c_cl, c_ctxArrow, c_id, c_ty, c_lCurly, c_body, c_rCurly, location);
		}
		
		/**
		 * Builds directly from arrays without any type or length checks. Children are read from
		 * positions 0 to 7 and the annotation from position 0, so shorter arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public PinstanceDcl constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			Object c_instanceKwd = children[counter];
			counter++;
			Object c_cl = children[counter];
			counter++;
			Object c_ctxArrow = children[counter];
			counter++;
			Object c_id = children[counter];
			counter++;
			Object c_ty = children[counter];
			counter++;
			Object c_lCurly = children[counter];
			counter++;
			Object c_body = children[counter];
			counter++;
			Object c_rCurly = children[counter];
			counter++;
			// counter is reset so annotations are indexed from 0 independently of children.
			counter = 0;
			Object location = annotations[counter];
			counter++;
			return new PinstanceDcl(c_instanceKwd, c_cl, c_ctxArrow, c_id, c_ty, c_lCurly, c_body, c_rCurly, location);	
		}
	}
	
	/**
	 * Every instance returns the same static prodleton.
	 */
	public RTTIManager.Prodleton<PinstanceDcl> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Shared factory that builds this production from positional argument arrays.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NAGDcl> {
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses children[0] to children[7] and annotations[0] with no checks. Values may be
			// lazy, since the constructor stores them unforced.
			return new PinstanceDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);	
		}
		public final AppTypeRep getType() {
			// A curried type: the function type with 8 positional parameters and one named
			// location parameter is applied in turn to each child type in index order, then to
			// Location, then to the AGDcl result. The order must match the child constants.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] { "location" }),new BaseTypeRep("silver:compiler:definition:core:Instance_kwd")),new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")),new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")),new BaseTypeRep("silver:compiler:definition:core:QNameType")),new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")),new BaseTypeRep("silver:compiler:definition:core:LCurly_t")),new BaseTypeRep("silver:compiler:definition:core:InstanceBody")),new BaseTypeRep("silver:compiler:definition:core:RCurly_t")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() { return "silver:compiler:definition:core:instanceDcl"; }
	}
}
