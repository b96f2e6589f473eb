/*
 * Represents the Silver production statement `local attribute a :: te = v;` as a node that
 * forwards to two appended statements: a local attribute declaration, then an assignment of `v` to
 * that local. The node stores its eight children unforced, and the typed getters force and cache
 * them on first access. Static, instance-shared arrays sized from nonterminal and local counts
 * hold the attribute tables that the runtime reads through the getter overrides. Prodleton
 * rebuilds nodes from ASTs or plain arrays, and Factory builds them from child and annotation
 * arrays.
 */
package silver.compiler.extension.convenience;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PlocalAttributeDcl;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PvalueEq;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TLocal_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production node with eight children in this fixed order: 'local', 'attribute', the name, '::',
 * the type expression, '=', the value expression and ';'.
 */
public final class PshortLocalDeclwKwds extends NProductionStmt
{
	/**
	 * Child positions used by getChild, getChildLazy, evalForward and reify; for example i_v = 6
	 * selects the value expression in every one of them.
	 */
	public static final int i_lk = 0;
	public static final int i_ak = 1;
	public static final int i_a = 2;
	public static final int i_ht = 3;
	public static final int i_te = 4;
	public static final int i_eq = 5;
	public static final int i_v = 6;
	public static final int i_sm = 7;
	/**
	 * Indexed by child position; only the nonterminal children at 2, 4 and 6 carry a type name,
	 * and the terminal slots stay null.
	 */
	public static final String[] childTypes =
	{
null, null
, "silver:compiler:definition:core:Name"
, null
, "silver:compiler:definition:type:syntax:TypeExpr"
, null
, "silver:compiler:definition:core:Expr"
, null	};

	/**
	 * Count of locals on this production; it sizes every local table below, so all local keys must
	 * lie in 0..num_local_attrs-1.
	 */
	public static final int num_local_attrs = silver.compiler.extension.convenience.Init.count_local__ON__silver_compiler_extension_convenience_shortLocalDeclwKwds;
	/**
	 * Maps a local index to its name for getNameOfLocalAttr; entries start as null when created
	 * here.
	 */
	public static final String[] occurs_local = new String[PshortLocalDeclwKwds.num_local_attrs];
	/**
	 * Indexed by inherited-attribute number of ProductionStmt and returned by
	 * getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * Outer index is the child position 0..7; only the nonterminal positions get inner arrays, so
	 * getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	   static
	   {
		   // Inner array length follows the inherited-attribute count of the child's nonterminal,
		   // here Name.
		   childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
		   childInheritedAttributes[4] = new Lazy[NTypeExpr.num_inh_attrs];
		   childInheritedAttributes[6] = new Lazy[NExpr.num_inh_attrs];
	   }
	/**
	 * Per child, then per synthesized attribute of that child; the innermost arrays are left null
	 * by this block.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[8][][];
	   static
	   {
		   childTransInheritedAttributes[2] = new Lazy[NName.num_syn_attrs][];
		   childTransInheritedAttributes[4] = new Lazy[NTypeExpr.num_syn_attrs][];
		   childTransInheritedAttributes[6] = new Lazy[NExpr.num_syn_attrs][];
	   }
	/**
	 * Same child-then-synthesized-attribute layout as the trans-inherited table, one Lazy per
	 * slot.
	 */
	public static final Lazy[][] childTransDecSites = new Lazy[8][];
	   static
	   {
		   childTransDecSites[2] = new Lazy[NName.num_syn_attrs];
		   childTransDecSites[4] = new Lazy[NTypeExpr.num_syn_attrs];
		   childTransDecSites[6] = new Lazy[NExpr.num_syn_attrs];
	   }
	/**
	 * Local tables are static, so every instance of this production shares them; they are indexed
	 * by local number.
	 */
	public static final Lazy[] localAttributes = new Lazy[PshortLocalDeclwKwds.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PshortLocalDeclwKwds.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PshortLocalDeclwKwds.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PshortLocalDeclwKwds.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PshortLocalDeclwKwds.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PshortLocalDeclwKwds.num_local_attrs][];
	/**
	 * One entry per child, all -1.
	 */
	public static final int childInhContextTypeVars[] = { -1, -1, -1, -1, -1, -1, -1, -1, };
	/**
	 * Entries start at 0 because Java zero-fills new int arrays.
	 */
	public static final int localInhContextTypeVars[] = new int[PshortLocalDeclwKwds.num_local_attrs];

	/**
	 * Children may be thunks or ready values and are stored unforced; the origin argument is
	 * neither passed to super nor stored.
	 */
	public PshortLocalDeclwKwds(final NOriginInfo _origin, boolean isUniqueInvocation, final Object _childlk, final Object _childak, final Object _childa, final Object _childht, final Object _childte, final Object _childeq, final Object _childv, final Object _childsm, final Object _anno_silver_core_location)
	{
		super(isUniqueInvocation, _anno_silver_core_location);
		this.child_lk= _childlk;
		this.child_ak= _childak;
		this.child_a= _childa;
		this.child_ht= _childht;
		this.child_te= _childte;
		this.child_eq= _childeq;
		this.child_v= _childv;
		this.child_sm= _childsm;
	}
	/**
	 * Shorter constructors fill in defaults: this one sets isUniqueInvocation to false, the next
	 * two set the origin to null.
	 */
	public PshortLocalDeclwKwds(final NOriginInfo _origin, final Object _childlk, final Object _childak, final Object _childa, final Object _childht, final Object _childte, final Object _childeq, final Object _childv, final Object _childsm, final Object _anno_silver_core_location)
	{
		this(_origin, false, _childlk, _childak, _childa, _childht, _childte, _childeq, _childv, _childsm, _anno_silver_core_location);
	}
	public PshortLocalDeclwKwds(boolean isUniqueInvocation, final Object _childlk, final Object _childak, final Object _childa, final Object _childht, final Object _childte, final Object _childeq, final Object _childv, final Object _childsm, final Object _anno_silver_core_location)
	{
		this(null, isUniqueInvocation, _childlk, _childak, _childa, _childht, _childte, _childeq, _childv, _childsm, _anno_silver_core_location);
	}
	public PshortLocalDeclwKwds(final Object _childlk, final Object _childak, final Object _childa, final Object _childht, final Object _childte, final Object _childeq, final Object _childv, final Object _childsm, final Object _anno_silver_core_location)
	{
		this(null, _childlk, _childak, _childa, _childht, _childte, _childeq, _childv, _childsm, _anno_silver_core_location);
	}
	/**
	 * Holds either the unforced child or, after the getter runs, the forced value, so later calls
	 * reuse it without demanding again.
	 */
	private Object child_lk;
	public final TLocal_kwd getChild_lk()
	{
		// A child of the wrong runtime class makes this cast throw ClassCastException at first
		// access.
		TLocal_kwd tmp = (TLocal_kwd) Util.demand(child_lk);
		child_lk = tmp;
		return tmp;
	}
	private Object child_ak;
	public final TAttribute_kwd getChild_ak()
	{
		TAttribute_kwd tmp = (TAttribute_kwd) Util.demand(child_ak);
		child_ak = tmp;
		return tmp;
	}
	private Object child_a;
	public final NName getChild_a()
	{
		NName tmp = (NName) Util.demand(child_a);
		child_a = tmp;
		return tmp;
	}
	private Object child_ht;
	public final TColonColon_t getChild_ht()
	{
		TColonColon_t tmp = (TColonColon_t) Util.demand(child_ht);
		child_ht = tmp;
		return tmp;
	}
	private Object child_te;
	public final NTypeExpr getChild_te()
	{
		NTypeExpr tmp = (NTypeExpr) Util.demand(child_te);
		child_te = tmp;
		return tmp;
	}
	private Object child_eq;
	public final TEqual_t getChild_eq()
	{
		TEqual_t tmp = (TEqual_t) Util.demand(child_eq);
		child_eq = tmp;
		return tmp;
	}
	private Object child_v;
	public final NExpr getChild_v()
	{
		NExpr tmp = (NExpr) Util.demand(child_v);
		child_v = tmp;
		return tmp;
	}
	private Object child_sm;
	public final TSemi_t getChild_sm()
	{
		TSemi_t tmp = (TSemi_t) Util.demand(child_sm);
		child_sm = tmp;
		return tmp;
	}
	/**
	 * Forces the child through its typed getter; any index outside 0..7, such as 8, returns null.
	 */
	@SuppressWarnings("unchecked")
	public Object getChild(final int index)
	{
		switch(index)
		{
		case 0: return getChild_lk();
		case 1: return getChild_ak();
		case 2: return getChild_a();
		case 3: return getChild_ht();
		case 4: return getChild_te();
		case 5: return getChild_eq();
		case 6: return getChild_v();
		case 7: return getChild_sm();
		default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so the result is a thunk or a value depending
	 * on whether the getter has already run.
	 */
	public Object getChildLazy(final int index)
	{
		switch(index)
		{
		case 0: return this.child_lk;
		case 1: return this.child_ak;
		case 2: return this.child_a;
		case 3: return this.child_ht;
		case 4: return this.child_te;
		case 5: return this.child_eq;
		case 6: return this.child_v;
		case 7: return this.child_sm;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public Lazy getChildDecSite(final int index)
	{
		switch(index)
		{
		default: return null;
		}
	}
	public final int getNumberOfChildren()
	{
		return 8;
	}
	/**
	 * Reads the shared static table; the key is a synthesized-attribute number of ProductionStmt.
	 */
	public Lazy getSynthesized(final int key)
	{
		return synthesizedAttributes[key];
	}
	public Lazy[] getLocalInheritedAttributes(final int key)
	{
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key)
	{
		return childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int key)
	{
		return localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int key)
	{
		return childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(final int key)
	{
		return localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key)
	{
		return childTransDecSites[key];
	}
	/**
	 * Terminal children and the location are reused as stored, while the nonterminal children a,
	 * te and v are replaced by their undecorated forms from the context.
	 */
	public common.Node evalUndecorate(common.DecoratedNode context)
	{
		return new PshortLocalDeclwKwds( child_lk, child_ak, (Object)context.childUndecoratedLazy(i_a), child_ht, (Object)context.childUndecoratedLazy(i_te), child_eq, (Object)context.childUndecoratedLazy(i_v), child_sm, anno_silver_core_location);
	}
	/**
	 * Returning true makes the runtime use evalForward for attributes that this production does
	 * not define itself.
	 */
	public boolean hasForward() { return true; }
	/**
	 * Builds the forward tree lazily: each part is a Thunk, so nothing is built until the runtime
	 * demands it. For `local attribute x :: Integer = 1;` the result appends `local attribute x ::
	 * Integer;` to `x = 1;`. The ';' terminal is reused in both statements, and '=' is used only
	 * in the second.
	 */
	public common.Node evalForward(final common.DecoratedNode context)
	{
		// Location sources: the declaration and the append take the location of the whole
		// decorated term, the qualified name takes the location of child a, and the assignment
		// takes the location of child v, each through PgetTermThatWasDecorated.
		return new PproductionStmtAppend(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (PlocalAttributeDcl)new PlocalAttributeDcl(false, context.childAsIsLazy(i_lk), context.childAsIsLazy(i_ak), Thunk.<NName>transformUndecorate(context.childDecoratedLazy(i_a)), context.childAsIsLazy(i_ht), Thunk.<NTypeExpr>transformUndecorate(context.childDecoratedLazy(i_te)), context.childAsIsLazy(i_sm), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext((common.Node)context.getNode(), (common.Node)null)), context))).getAnno_silver_core_location(); } }));}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (PvalueEq)new PvalueEq(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (PqNameId)new PqNameId(false, Thunk.<NName>transformUndecorate(context.childDecoratedLazy(i_a)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext((common.Node)context.getNode(), (common.Node)null)), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location(); } }));}}), context.childAsIsLazy(i_eq), Thunk.<NExpr>transformUndecorate(context.childDecoratedLazy(i_v)), context.childAsIsLazy(i_sm), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext((common.Node)context.getNode(), (common.Node)null)), context.childDecoratedLazy(i_v)))).getAnno_silver_core_location(); } }));}}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext((common.Node)context.getNode(), (common.Node)null)), context))).getAnno_silver_core_location(); } }));
	}
	public Lazy getForwardInheritedAttributes(int index)
	{
		return PshortLocalDeclwKwds.forwardInheritedAttributes[index];
	}
	/**
	 * Keys index the static tables, so a key at or above num_local_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getLocal(final int key)
	{
		return PshortLocalDeclwKwds.localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key)
	{
		return PshortLocalDeclwKwds.localDecSites[key];
	}
	public boolean getLocalIsForward(final int key)
	{
		return PshortLocalDeclwKwds.localIsForward[key];
	}
	public final int getNumberOfLocalAttrs()
	{
		return PshortLocalDeclwKwds.num_local_attrs;
	}
	/**
	 * Returns null for any index whose entry in occurs_local was never assigned.
	 */
	public final String getNameOfLocalAttr(final int index)
	{
		return PshortLocalDeclwKwds.occurs_local[index];
	}
	public String getName()
	{
		return "silver:compiler:extension:convenience:shortLocalDeclwKwds";
	}
	/**
	 * Forces every child in order and unifies each runtime type with the expected base type, so
	 * calling this evaluates all lazy children. The first mismatch throws SilverInternalError,
	 * which is wrapped in a TraceException naming that child; later children are then not checked.
	 */
	public final TypeRep getType()
	{
		try
{
			// A failed unification makes unify return false rather than throw, so the explicit
			// throw is needed to turn it into an error.
			if (!TypeRep.unify((new BaseTypeRep("silver:compiler:definition:core:Local_kwd")), Reflection.getType(this.getChild_lk())))
			{
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException e)
{
			throw new common.exceptions.TraceException("While constructing type of child 'lk' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
		}
		try
{
			if (!TypeRep.unify((new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), Reflection.getType(this.getChild_ak())))
			{
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException e)
{
			throw new common.exceptions.TraceException("While constructing type of child 'ak' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
		}
		try
{
			if (!TypeRep.unify((new BaseTypeRep("silver:compiler:definition:core:Name")), Reflection.getType(this.getChild_a())))
			{
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException e)
{
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
		}
		try
{
			if (!TypeRep.unify((new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), Reflection.getType(this.getChild_ht())))
			{
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException e)
{
			throw new common.exceptions.TraceException("While constructing type of child 'ht' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
		}
		try
{
			if (!TypeRep.unify((new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), Reflection.getType(this.getChild_te())))
			{
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException e)
{
			throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
		}
		try
{
			if (!TypeRep.unify((new BaseTypeRep("silver:compiler:definition:core:Equal_t")), Reflection.getType(this.getChild_eq())))
			{
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException e)
{
			throw new common.exceptions.TraceException("While constructing type of child 'eq' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
		}
		try
{
			if (!TypeRep.unify((new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(this.getChild_v())))
			{
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException e)
{
			throw new common.exceptions.TraceException("While constructing type of child 'v' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
		}
		try
{
			if (!TypeRep.unify((new BaseTypeRep("silver:compiler:definition:core:Semi_t")), Reflection.getType(this.getChild_sm())))
			{
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (common.exceptions.SilverException e)
{
			throw new common.exceptions.TraceException("While constructing type of child 'sm' of production 'silver:compiler:extension:convenience:shortLocalDeclwKwds'", e);
		}
		// No type variables appear in the signature, so the result type is the fixed
		// ProductionStmt.
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	/**
	 * The body is empty, so this method assigns no entries of the static attribute tables.
	 */
	static void initProductionAttributeDefinitions()
	{
	}

/**
 * Per-production runtime handle used to build nodes from reflected ASTs or from plain arrays.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PshortLocalDeclwKwds>
	{
		public Prodleton() {}
		/**
		 * Validates the target type, the child count and the annotation names before reifying
		 * anything, then reifies the children in positional order followed by the location
		 * annotation.
		 */
		public PshortLocalDeclwKwds reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs)
		{
			assert(annotationNames.length == annotationASTs.length);
			// Index 0 is valid because the name check below accepts only the single annotation
			// silver:core:location.
			final int locationIndex = 0;
			//check for construction type built...
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// Unification may bind type variables in resultType; a result type other than
			// ProductionStmt fails here with SilverError.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:shortLocalDeclwKwds AST.");
			// Exactly eight child ASTs are required; for example, seven produce "expected 8
			// child(ren), but got 7".
			if(childASTs.length != 8)
				throw new SilverError("Production silver:compiler:extension:convenience:shortLocalDeclwKwds expected 8 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[]
	{
									"silver:core:location",
			};
// Names must match exactly and in order, so an extra annotation or a missing location both fail
// here.
if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:convenience:shortLocalDeclwKwds expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// Initialized to null so that every variable is definitely assigned before the try
			// blocks.
			Object _childlk= null;Object _childak= null;Object _childa= null;Object _childht= null;Object _childte= null;Object _childeq= null;Object _childv= null;Object _childsm= null;Object _anno_silver_core_location= null;
			// Each child is reified against its declared type; a failure is rethrown with the
			// child's name, the total child count 8 and its position.
			try {
			_childlk = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Local_kwd"), childASTs[0]);
			}catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "lk", 8, 0, e);}
			try {
			_childak = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			}catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "ak", 8, 1, e);}
			try {
			_childa = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			}catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "a", 8, 2, e);}
			try {
			_childht = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[3]);
			}catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "ht", 8, 3, e);}
			try {
			_childte = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
			}catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "te", 8, 4, e);}
			try {
			_childeq = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[5]);
			}catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "eq", 8, 5, e);}
			try {
			_childv = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[6]);
			}catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "v", 8, 6, e);}
			try {
			_childsm = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
			}catch (SilverException e) {throw new ChildReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "sm", 8, 7, e);}
			try {
			// The location annotation is reified as silver:core:Location; a failure here names the
			// annotation instead of a child.
			_anno_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			}catch (SilverException e) {throw new AnnotationReifyTraceException("silver:compiler:extension:convenience:shortLocalDeclwKwds", "silver:core:location", e);}
			return new PshortLocalDeclwKwds(_childlk, _childak, _childa, _childht, _childte, _childeq, _childv, _childsm, _anno_silver_core_location);
		}
		/**
		 * Performs no type or length checks: it reads children 0..7 and annos[0] by position, so
		 * shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public PshortLocalDeclwKwds constructDirect(Object[] children, Object[] annos)
		{
			int counter = 0;
			Object _childlk = children[counter++];
			Object _childak = children[counter++];
			Object _childa = children[counter++];
			Object _childht = children[counter++];
			Object _childte = children[counter++];
			Object _childeq = children[counter++];
			Object _childv = children[counter++];
			Object _childsm = children[counter++];
			// The counter is reset because annotations are read from their own array, starting at
			// 0.
			counter = 0;
			Object _anno_silver_core_location = annos[counter++];
			return new PshortLocalDeclwKwds(_childlk, _childak, _childa, _childht, _childte, _childeq, _childv, _childsm, _anno_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:extension:convenience:shortLocalDeclwKwds";
		}
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}
		/**
		 * Signature text listing each child label with its type, in the same order as the child
		 * positions.
		 */
		public String getTypeUnparse() {
			return "top::ProductionStmt ::= lk::'local' ak::'attribute' a::Name ht::'::' te::TypeExpr eq::'=' v::Expr sm::';' ";
		}
		public int getChildCount() {
			return 8;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		/**
		 * Shares the static array, so changes made through it are seen by every instance.
		 */
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * Every instance returns the same static Prodleton.
	 */
	public RTTIManager.Prodleton<PshortLocalDeclwKwds> getProdleton() {
		return prodleton;
	}
	public static final RTTIManager.Prodleton<PshortLocalDeclwKwds> prodleton = new Prodleton();
/**
 * Builds nodes from arrays: children[0..7] map to the child positions and annotations[0] to the
 * location; originCtx is not passed on.
 */
public static final class Factory extends NodeFactory<NProductionStmt>
	{
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations)
		{
			return new PshortLocalDeclwKwds(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		/**
		 * Builds a curried type: FunctionTypeRep with 8 positional parameters and the named
		 * "location" parameter is applied to the eight child types, then Location, and finally the
		 * ProductionStmt result.
		 */
		public final AppTypeRep getType()
		{
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Local_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString()
		{
			return "silver:compiler:extension:convenience:shortLocalDeclwKwds";
		}
	}
	/**
	 * Shared factory instance; Factory keeps no state.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();
}
