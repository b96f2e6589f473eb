/*
 * Represents the infix list-construction expression h :: t as a lazily evaluated Expr node, with
 * two expression children on either side of the '::' token. The node defines only its unparse text
 * itself; everything else comes from its forward, an ordinary call of the name silver:core:cons
 * with arguments (h, t). That forward is built entirely from thunks, so no part of it exists until
 * it is demanded. Children are stored unforced and cached on first access, and the static
 * attribute tables are shared by every instance. Prodleton.reify, constructDirect and the Factory
 * all construct through the location-annotated constructor, with children in i_ index order.
 */
package silver.compiler.modification.list;

/**
 * Production silver:compiler:modification:list:consListOp
 * top::Expr ::= h::Expr '::' t::Expr
 * top.unparse = h.unparse ++ " :: " ++ t.unparse
 * forwards to silver:core:cons(h, t)
 */
@SuppressWarnings("unused")
public final class PconsListOp extends silver.compiler.definition.core.NExpr {
	// Constant child indices
	public static final int i_h = 0;
	/**
	 * Children follow source order h, '::', t. getChild, getChildLazy, the childASTs array in
	 * reify and the children arrays of constructDirect and Factory.invoke all depend on this
	 * order.
	 */
	public static final int i_colcolon = 1;
	public static final int i_t = 2;

	/** Holds either a thunk or the forced value of child h; the getter writes the value back. */
	private Object child_h;
	/** Holds either a thunk or the forced value of child colcolon; the getter writes the value back. */
	private Object child_colcolon;
	/** Holds either a thunk or the forced value of child t; the getter writes the value back. */
	private Object child_t;

	/**
	 * The middle null marks the '::' terminal. Only h and t name a type, and only they get
	 * attribute slots in the static block.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:Expr" };

	/**
	 * The local count comes from this package's Init class and sizes every local table. A key
	 * outside that range makes the local accessors throw ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_consListOp;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * The tables are static, so one set of attribute definitions serves every instance, indexed by
	 * attribute number and sized by the counts visible through NExpr.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The outer dimension of 3 gives one slot per child. Slot 1, the '::' token, stays null
	 * because the static block fills only i_h and i_t.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * Holds one -1 per child in child-index order, so its length must stay equal to the child
	 * count of 3.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_h] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		// The Trans tables for each expression child are sized by NExpr's synthesized count, while
		// the inherited table above uses its inherited count.
		childTransInheritedAttributes[i_h] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[i_h] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
		childInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childTransInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[i_t] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}

	/**
	 * Keeps each child argument unforced, so a thunk runs only when its getter is first called.
	 * isUniqueInvocation and location go to the NExpr constructor.
	 */
	public PconsListOp(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object h, final Object colcolon, final Object t, final Object location) {
		super(isUniqueInvocation, location);
		this.child_h = h;
		this.child_colcolon = colcolon;
		this.child_t = t;
	}

	/**
	 * The shorter overloads default isUniqueInvocation to false and origin to null. The form
	 * without both, used by reify, constructDirect and Factory.invoke, gives origin null and not
	 * unique.
	 */
	public PconsListOp(final silver.core.NOriginInfo origin, final Object h, final Object colcolon, final Object t, final Object location) {
		this(origin, false, h, colcolon, t, location);
	}

	public PconsListOp(final boolean isUniqueInvocation, final Object h, final Object colcolon, final Object t, final Object location) {
		this(null, isUniqueInvocation, h, colcolon, t, location);
	}

	public PconsListOp(final Object h, final Object colcolon, final Object t, final Object location) {
		this(null, h, colcolon, t, location);
	}

	public final silver.compiler.definition.core.NExpr getChild_h() {
		// common.Util.demand forces a thunk and the result replaces the field, so later calls skip
		// evaluation. A forced value that is not an NExpr fails the cast.
		this.child_h = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_h);
		return (silver.compiler.definition.core.NExpr) this.child_h;
	}

	public final silver.compiler.definition.core.TColonColon_t getChild_colcolon() {
		// Uses the same force-and-cache pattern; the token must force to a ColonColon_t.
		this.child_colcolon = (silver.compiler.definition.core.TColonColon_t) common.Util.demand(this.child_colcolon);
		return (silver.compiler.definition.core.TColonColon_t) this.child_colcolon;
	}

	public final silver.compiler.definition.core.NExpr getChild_t() {
		this.child_t = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_t);
		return (silver.compiler.definition.core.NExpr) this.child_t;
	}

	@Override
	public Object getChild(final int index) {
		// Dispatches to the forcing getters, so reading a child here evaluates it. An index
		// outside 0 to 2 yields null.
		switch(index) {
		case 0: return getChild_h();
		case 1: return getChild_colcolon();
		case 2: return getChild_t();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field as it stands, possibly still an unevaluated thunk, so nothing
		// is forced.
		switch(index) {
		case 0: return this.child_h;
		case 1: return this.child_colcolon;
		case 2: return this.child_t;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index gives null.
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		// This must agree with the three i_ constants and with Prodleton.getChildCount.
		return 3;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared static table; a slot never installed gives null.
		return synthesizedAttributes[index];
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Undecorating gives back this same node object.
		return this;
	}

	@Override
	public boolean hasForward() {
		// Reporting true tells the runtime that this node has a forward tree, built by
		// evalForward.
		return true;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// The forward is the call form of the operator: for h = 1 and t = xs it reads as
		// silver:core:cons(1, xs).
		final common.OriginContext originCtx = context.originCtx;
		// The result is a PapplicationExpr over a PbaseExpr for the qualified name
		// "silver:core:cons", a '(' token, an argument list and a ')' token. The list appends a
		// ',' token and a PpresentAppExpr for t onto a PoneAppExprs holding h, so the arguments
		// come out in order h then t. Each child goes through Thunk.transformUndecorate of its
		// lazily decorated value. The three punctuation tokens get PbogusLoc, while each node's
		// location thunk rereads the decorated term's silver:core:location annotation.
		return new silver.compiler.definition.core.PapplicationExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PbaseExpr(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.core.PqName.invoke(new common.OriginContext(context.getNode(), null), ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(), new common.StringCatter("silver:core:cons")); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null))); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PsnocAppExprs(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PoneAppExprs(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PpresentAppExpr(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_h)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TComma_t(new common.StringCatter(","), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null))); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.PpresentAppExpr(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } })); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.getNode(), null))); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		// Forward inherited definitions come from the shared static table; a slot never installed
		// gives null.
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
		// Local lookups index tables sized by num_local_attrs, so any key outside that range
		// throws.
		return localAttributes[key];
	}
	
	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	
	@Override
	public boolean getLocalIsForward(final int key) {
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
		// Holds the same name as Prodleton.getName and Factory.toString; the three strings must
		// stay identical.
		return "silver:compiler:modification:list:consListOp";
	}

	@Override
	public final common.TypeRep getType() {
		// Forces each child in order and unifies its runtime type with the expected type: Expr,
		// then ColonColon_t, then Expr. A SilverException inside a block is rethrown as a
		// TraceException naming that child, and later children are not forced.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_h()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:modification:list:consListOp'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(this.getChild_colcolon()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'colcolon' of production 'silver:compiler:modification:list:consListOp'", ex);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:modification:list:consListOp'", ex);
		}
		// Once all three checks pass, the node's type is always Expr.
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	static void initProductionAttributeDefinitions() {
		// Installs the unparse definition at the Expr unparse index of the shared table. Until
		// this method runs, that slot is null.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Concatenates h's unparse, " :: " and t's unparse; the token child is not read.
				// With h unparsing as "1" and t as "2 :: xs", the result is "1 :: 2 :: xs", and no
				// parentheses are added.
				return new common.StringCatter((common.StringCatter)(context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), (common.StringCatter)(new common.StringCatter((common.StringCatter)(new common.StringCatter(" :: ")), (common.StringCatter)(context.childDecorated(i_t).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)))));
			}
		};
	}

	/**
	 * One shared instance, which getProdleton also returns.
	 */
	public static final common.RTTIManager.Prodleton<PconsListOp> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PconsListOp> {
		@Override
		public PconsListOp reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:list:consListOp AST.");
			}
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:list:consListOp expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:list:consListOp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_h = null;
			try {
				// Reifies each child against its expected type. A failure is rethrown as
				// ChildReifyTraceException with the child name, the count 3 and the child's index.
				c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_h]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:consListOp", "h", 3, i_h, ex);
			}
			Object c_colcolon = null;
			try {
				c_colcolon = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[i_colcolon]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:consListOp", "colcolon", 3, i_colcolon, ex);
			}
			Object c_t = null;
			try {
				c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_t]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:consListOp", "t", 3, i_t, ex);
			}
			Object c_location = null;
			try {
				// The location comes from annotationASTs[0], the only annotation the name check
				// allows. A failure here becomes an AnnotationReifyTraceException.
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:list:consListOp", "silver:core:location", ex);
			}
			// Uses the four-argument constructor, so the node has a null origin and is not a
			// unique invocation.
			return new PconsListOp(c_h, c_colcolon, c_t, c_location);
		}
		
		@Override
		public PconsListOp constructDirect(final Object[] children, final Object[] annos) {
			// children must follow i_ index order and annos[0] must be the location, as in
			// Factory.invoke.
			return new PconsListOp(children[0], children[1], children[2], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:list:consListOp";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
			// Ties this production to the shared Expr nonterminal record.
			return silver.compiler.definition.core.NExpr.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= h::Expr '::' t::Expr ";
		}
		@Override
		public int getChildCount() {return 3;}
		@Override
		public int getAnnoCount() {return 1;}

		public String[] getOccursInh() {
			return occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
	@Override
	public common.RTTIManager.Prodleton<PconsListOp> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		@Override
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node without forcing any child, in the same argument order as
			// constructDirect.
			return new PconsListOp(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Encodes the production as a curried function type: FunctionTypeRep(3, {"location"})
			// is applied to Expr, ColonColon_t and Expr, then to Location, then to the result
			// Expr, giving five nested AppTypeRep layers.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		
		/**
		 * Returns the production name, matching getName.
		 */
		public final String toString() { return "silver:compiler:modification:list:consListOp"; }
	}

}
