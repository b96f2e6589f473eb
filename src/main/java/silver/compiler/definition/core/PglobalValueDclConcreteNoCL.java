/*
 * Defines the abstract-syntax node for a global value declaration written as 'global' name '::'
 * type '=' expr ';' with no constraint list, holding its seven children as possibly unevaluated
 * values. Most of its meaning comes from forwarding: evalForward builds the constrained
 * declaration with an empty constraint list and an inserted "=>" token, and attributes with no
 * local equation are looked up on that node. The only synthesized attribute this code installs is
 * unparse, placed into the shared static synthesizedAttributes table by
 * initProductionAttributeDefinitions; until that runs, getSynthesized returns null for that index.
 * The nested Prodleton and Factory rebuild the node from a reflected AST or from positional
 * arrays, both in the child order fixed by the index constants.
 */
package silver.compiler.definition.core;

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

import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PglobalValueDclConcreteNoCL extends NAGDcl {
	/**
	 * Child positions 0 to 6 in source order; the same numbers index childTypes, the per-child
	 * static tables, getChild, getChildLazy and the childASTs array in reify.
	 */
	public static final int i__G_6 = 0;
	public static final int i_id = 1;
	public static final int i__G_4 = 2;
	public static final int i_t = 3;
	public static final int i__G_2 = 4;
	public static final int i_e = 5;
	public static final int i__G_0 = 6;
	/**
	 * Names the nonterminal type of each child by position, with null at the four terminal
	 * positions; its length of 7 is what getNumberOfChildren reports.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:Expr",null};
	/**
	 * Every local-attribute table below is sized by this count from Init, so any key passed to
	 * getLocal, getLocalDecSite and the other local lookups must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_globalValueDclConcreteNoCL;
	public static final String[] occurs_local = new String[PglobalValueDclConcreteNoCL.num_local_attrs];
	/**
	 * These tables are static and shared by every instance; the getters below only index into
	 * them, so filling an entry affects all nodes of this production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One slot per child, but the static block gives inner arrays only to the nonterminal
	 * positions 1, 3 and 5; lookups for terminal positions return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
	public static final Lazy[][] childTransDecSites = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[PglobalValueDclConcreteNoCL.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PglobalValueDclConcreteNoCL.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PglobalValueDclConcreteNoCL.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PglobalValueDclConcreteNoCL.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PglobalValueDclConcreteNoCL.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PglobalValueDclConcreteNoCL.num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[PglobalValueDclConcreteNoCL.num_local_attrs];
	/**
	 * Each child field holds either the child itself or a thunk for it, until the matching getter
	 * demands it and stores the result back.
	 */
	private Object child_globalKwd;
	private Object child_id;
	private Object child_colonColon;
	private Object child_t;
	private Object child_equal;
	private Object child_e;
	private Object child_semi;
	static {
	// Inner tables are sized by the child's own nonterminal: inherited slots by its
	// inherited-attribute count, translation tables and their decoration sites by its
	// synthesized-attribute count.
	childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
	childTransInheritedAttributes[1] = new Lazy[NName.num_syn_attrs][];
	childTransDecSites[1] = new Lazy[NName.num_syn_attrs];
	childInheritedAttributes[3] = new Lazy[NTypeExpr.num_inh_attrs];
	childTransInheritedAttributes[3] = new Lazy[NTypeExpr.num_syn_attrs][];
	childTransDecSites[3] = new Lazy[NTypeExpr.num_syn_attrs];
	childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
	childTransInheritedAttributes[5] = new Lazy[NExpr.num_syn_attrs][];
	childTransDecSites[5] = new Lazy[NExpr.num_syn_attrs];
	}
	/**
	 * Main constructor; it only stores the children, so thunks passed in stay unevaluated until a
	 * getter first forces them.
	 */
	public PglobalValueDclConcreteNoCL(final NOriginInfo origin, boolean isUniqueInvocation, final Object c_globalKwd, final Object c_id, final Object c_colonColon, final Object c_t, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
		super(isUniqueInvocation, location);
		this.child_globalKwd = c_globalKwd;
		this.child_id = c_id;
		this.child_colonColon = c_colonColon;
		this.child_t = c_t;
		this.child_equal = c_equal;
		this.child_e = c_e;
		this.child_semi = c_semi;
	}
	/**
	 * The three shorter constructors fill in false for isUniqueInvocation and null for origin,
	 * each delegating toward this main one.
	 */
	public PglobalValueDclConcreteNoCL(final NOriginInfo origin, final Object c_globalKwd, final Object c_id, final Object c_colonColon, final Object c_t, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
		this(origin, false, c_globalKwd, c_id, c_colonColon, c_t, c_equal, c_e, c_semi, location);
	}
	public PglobalValueDclConcreteNoCL(boolean isUniqueInvocation, final Object c_globalKwd, final Object c_id, final Object c_colonColon, final Object c_t, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
		this(null, isUniqueInvocation, c_globalKwd, c_id, c_colonColon, c_t, c_equal, c_e, c_semi, location);
	}
	public PglobalValueDclConcreteNoCL(final Object c_globalKwd, final Object c_id, final Object c_colonColon, final Object c_t, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
		this(null, c_globalKwd, c_id, c_colonColon, c_t, c_equal, c_e, c_semi, location);
	}
	/**
	 * Each getter forces its child with Util.demand, casts it to the expected node or terminal
	 * class and writes the forced value back, so later calls skip evaluation; a value of another
	 * class fails here with ClassCastException.
	 */
	public final TGlobal_kwd getChild__G_6() { final TGlobal_kwd r = (TGlobal_kwd)Util.demand(child_globalKwd); child_globalKwd = r; return r; }
	public final NName getChild_id() { final NName r = (NName)Util.demand(child_id); child_id = r; return r; }
	public final TColonColon_t getChild__G_4() { final TColonColon_t r = (TColonColon_t)Util.demand(child_colonColon); child_colonColon = r; return r; }
	public final NTypeExpr getChild_t() { final NTypeExpr r = (NTypeExpr)Util.demand(child_t); child_t = r; return r; }
	public final TEqual_t getChild__G_2() { final TEqual_t r = (TEqual_t)Util.demand(child_equal); child_equal = r; return r; }
	public final NExpr getChild_e() { final NExpr r = (NExpr)Util.demand(child_e); child_e = r; return r; }
	public final TSemi_t getChild__G_0() { final TSemi_t r = (TSemi_t)Util.demand(child_semi); child_semi = r; return r; }
	@Override
	public Object getChild(final int index) {
		// Forces the child at the given index through its typed getter; any index outside 0 to 6
		// yields null rather than an exception.
		switch(index) {
		case i__G_6: return this.getChild__G_6();
		case i_id: return this.getChild_id();
		case i__G_4: return this.getChild__G_4();
		case i_t: return this.getChild_t();
		case i__G_2: return this.getChild__G_2();
		case i_e: return this.getChild_e();
		case i__G_0: return this.getChild__G_0();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field without forcing, so the result may be a thunk or an already
		// demanded value, depending on which getters ran earlier.
		switch(index) {
		case i__G_6: return child_globalKwd;
		case i_id: return child_id;
		case i__G_4: return child_colonColon;
		case i_t: return child_t;
		case i__G_2: return child_equal;
		case i_e: return child_e;
		case i__G_0: return child_semi;
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// The switch has no cases, so every index, child or not, yields a null decoration site.
		switch(index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return PglobalValueDclConcreteNoCL.childTypes.length; }
	@Override
	public Lazy getSynthesized(final int index) { return PglobalValueDclConcreteNoCL.synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return PglobalValueDclConcreteNoCL.localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return PglobalValueDclConcreteNoCL.childInheritedAttributes[key]; }
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return PglobalValueDclConcreteNoCL.localTransInheritedAttributes[key]; }
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return PglobalValueDclConcreteNoCL.childTransInheritedAttributes[key]; }
	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return PglobalValueDclConcreteNoCL.localTransDecSites[key]; }
	@Override
	public Lazy[] getChildTransDecSites(final int key) { return PglobalValueDclConcreteNoCL.childTransDecSites[key]; }
	/**
	 * Rebuilds an undecorated copy: the four terminal fields are reused as stored, the three
	 * nonterminal children come from the context's undecorated view, and the location annotation
	 * is carried over; the copy gets a null origin and is not marked unique.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PglobalValueDclConcreteNoCL(this.child_globalKwd,context.childUndecoratedLazy(i_id),this.child_colonColon,context.childUndecoratedLazy(i_t),this.child_equal,context.childUndecoratedLazy(i_e),this.child_semi,this.anno_silver_core_location); }
	/**
	 * Always true, which makes the forward built by evalForward available for attributes this
	 * production does not define itself.
	 */
	@Override
	public boolean hasForward() { return true; }
	/**
	 * Inherited attributes supplied to the forward come from a shared static table. The forward
	 * itself is built lazily: terminals pass through as-is, nonterminals are undecorated, the
	 * empty constraint list and the new node take the location of the term that was decorated, and
	 * the inserted "=>" token gets a bogus location.
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return PglobalValueDclConcreteNoCL.forwardInheritedAttributes[index]; }
	// Forwards to the constrained declaration with an empty constraint list and a synthesized "=>" token.
	@Override
	public Node evalForward(final DecoratedNode context) { return new PglobalValueDclConcrete(false,context.childAsIsLazy(PglobalValueDclConcreteNoCL.i__G_6),Thunk.transformUndecorate(context.childDecoratedLazy(PglobalValueDclConcreteNoCL.i_id)),context.childAsIsLazy(PglobalValueDclConcreteNoCL.i__G_4),new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new PnilConstraint(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.<Object>invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})); }}),new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TCtxArrow_t(new StringCatter("=>"), PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }}),Thunk.transformUndecorate(context.childDecoratedLazy(PglobalValueDclConcreteNoCL.i_t)),context.childAsIsLazy(PglobalValueDclConcreteNoCL.i__G_2),Thunk.transformUndecorate(context.childDecoratedLazy(PglobalValueDclConcreteNoCL.i_e)),context.childAsIsLazy(PglobalValueDclConcreteNoCL.i__G_0),new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.<Object>invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})); }
	/**
	 * Local lookups index the static tables directly, so an out-of-range key throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy getLocal(final int key) { return PglobalValueDclConcreteNoCL.localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return PglobalValueDclConcreteNoCL.localDecSites[key]; }
	@Override
	public boolean getLocalIsForward(final int key) { return PglobalValueDclConcreteNoCL.localIsForward[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return PglobalValueDclConcreteNoCL.num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return PglobalValueDclConcreteNoCL.occurs_local[index]; }
	@Override
	public String getName() { return "silver:compiler:definition:core:globalValueDclConcreteNoCL"; }
	/**
	 * Checks the children in order by unifying each one's runtime type with its expected base
	 * type; the first failure is rethrown as a TraceException naming that child, such as "e" for
	 * the expression. A call forces all seven children, and when every check passes the result is
	 * always AGDcl.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Global_kwd"), Reflection.getType((this.getChild__G_6())))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (SilverException e) {
			throw new TraceException("While constructing type of child \'"+"_G_6"+"\' of production \'"+"silver:compiler:definition:core:globalValueDclConcreteNoCL"+"\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType((this.getChild_id())))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (SilverException e) {
			throw new TraceException("While constructing type of child \'"+"id"+"\' of production \'"+"silver:compiler:definition:core:globalValueDclConcreteNoCL"+"\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType((this.getChild__G_4())))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (SilverException e) {
			throw new TraceException("While constructing type of child \'"+"_G_4"+"\' of production \'"+"silver:compiler:definition:core:globalValueDclConcreteNoCL"+"\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType((this.getChild_t())))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (SilverException e) {
			throw new TraceException("While constructing type of child \'"+"t"+"\' of production \'"+"silver:compiler:definition:core:globalValueDclConcreteNoCL"+"\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType((this.getChild__G_2())))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (SilverException e) {
			throw new TraceException("While constructing type of child \'"+"_G_2"+"\' of production \'"+"silver:compiler:definition:core:globalValueDclConcreteNoCL"+"\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType((this.getChild_e())))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (SilverException e) {
			throw new TraceException("While constructing type of child \'"+"e"+"\' of production \'"+"silver:compiler:definition:core:globalValueDclConcreteNoCL"+"\'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType((this.getChild__G_0())))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (SilverException e) {
			throw new TraceException("While constructing type of child \'"+"_G_0"+"\' of production \'"+"silver:compiler:definition:core:globalValueDclConcreteNoCL"+"\'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	static void initProductionAttributeDefinitions() {
		// Builds unparse from right-nested appends of "global ", id's unparse, " :: ", t's
		// unparse, " = ", e's unparse and ";\n", each tail wrapped in a thunk. For example, id
		// "x", t "Integer" and e "1" give "global x :: Integer = 1;\n".
		PglobalValueDclConcreteNoCL.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx; 
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("global "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PglobalValueDclConcreteNoCL.i_id, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" :: "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PglobalValueDclConcreteNoCL.i_t, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" = "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PglobalValueDclConcreteNoCL.i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";\n")}, null); }})}, null); }})}, null); }})}, null); }})}, null); }})}, null); }};
	}
public static final class Prodleton extends RTTIManager.Prodleton<PglobalValueDclConcreteNoCL> {
  /**
   * Rebuilds the node from a reflected AST. It first checks that the requested type unifies with
   * AGDcl, that exactly seven child ASTs arrived and that the annotation names are exactly the
   * single location annotation, then reifies the children one by one.
   */
  public PglobalValueDclConcreteNoCL reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This pairing check runs only when Java assertions are enabled; the count and name checks
      // below run regardless.
      assert(annotationNames.length == annotationASTs.length);
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!TypeRep.unify(resultType, givenType)) {
         throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + getName() + " AST.");
      }
      if (childASTs.length != getChildCount())
         throw new SilverError("Production " + getName() + " expected " + getChildCount() + " child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals needs the same names in the same order, so a missing, extra or renamed
      // annotation is rejected before any child is reified.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
         throw new SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      // Each local starts null and is set by exactly one reify step below.
      Object c_globalKwd = null;
      Object c_id = null;
      Object c_colonColon = null;
      Object c_t = null;
      Object c_equal = null;
      Object c_e = null;
      Object c_semi = null;
      Object location = null;
      
      // Each child is reified against its expected type; the first failure stops the remaining
      // steps and is wrapped with that child's name and position, so a bad type expression reports
      // "t" at index 3.
      try {
          c_globalKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Global_kwd"), childASTs[0]);
      } catch(SilverException e) {
          throw new ChildReifyTraceException(getName(), "_G_6", getChildCount(), 0, e);
      }
      
      try {
          c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch(SilverException e) {
          throw new ChildReifyTraceException(getName(), "id", getChildCount(), 1, e);
      }
      
      try {
          c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[2]);
      } catch(SilverException e) {
          throw new ChildReifyTraceException(getName(), "_G_4", getChildCount(), 2, e);
      }
      
      try {
          c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]);
      } catch(SilverException e) {
          throw new ChildReifyTraceException(getName(), "t", getChildCount(), 3, e);
      }
      
      try {
          c_equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
      } catch(SilverException e) {
          throw new ChildReifyTraceException(getName(), "_G_2", getChildCount(), 4, e);
      }
      
      try {
          c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
      } catch(SilverException e) {
          throw new ChildReifyTraceException(getName(), "e", getChildCount(), 5, e);
      }
      
      try {
          c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
      } catch(SilverException e) {
          throw new ChildReifyTraceException(getName(), "_G_0", getChildCount(), 6, e);
      }
      
      try {
          // The location annotation sits at slot 0, which the name check above guarantees holds
          // "silver:core:location".
          location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (SilverException e) {
          throw new AnnotationReifyTraceException(getName(), "silver:core:location", e);
      }
      
      // Uses the shortest constructor, so the reified node has a null origin and is not marked
      // unique.
      return new PglobalValueDclConcreteNoCL(c_globalKwd, c_id, c_colonColon, c_t, c_equal, c_e, c_semi, location);
  }
  /**
   * Reads children and annotations positionally in the order of the index constants, restarting
   * the counter at 0 for the annotation array. Arrays shorter than seven children or one
   * annotation throw ArrayIndexOutOfBoundsException, and no types are checked here.
   */
  public PglobalValueDclConcreteNoCL constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_globalKwd = children[counter]; counter++;
      Object c_id = children[counter]; counter++;
      Object c_colonColon = children[counter]; counter++;
      Object c_t = children[counter]; counter++;
      Object c_equal = children[counter]; counter++;
      Object c_e = children[counter]; counter++;
      Object c_semi = children[counter]; counter++;
      
      counter = 0;
      
      Object location = annos[counter]; counter++;
      
      return new PglobalValueDclConcreteNoCL(c_globalKwd, c_id, c_colonColon, c_t, c_equal, c_e, c_semi, location);
  }
  public String getName() {
    return "silver:compiler:definition:core:globalValueDclConcreteNoCL";
  }
  /**
   * Links this production to the runtime record of its AGDcl nonterminal.
   */
  public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
    return NAGDcl.nonterminalton;
  }
  public String getTypeUnparse() {
    // Signature text lists the seven children in order; the four quoted ones are the terminal
    // positions that childTypes marks with null.
    return "top::AGDcl ::= 'global' id::Name '::' t::TypeExpr '=' e::Expr ';' ";
  }
  /**
   * These counts must match childTypes and the single location annotation that reify,
   * constructDirect and the Factory expect.
   */
  public int getChildCount() { return 7; }
  public int getAnnoCount() { return 1; }
  public String[] getOccursInh() {
    return PglobalValueDclConcreteNoCL.occurs_inh;
  }
  public String[] getChildTypes() {
    return PglobalValueDclConcreteNoCL.childTypes;
  }
  public Lazy[][] getChildInheritedAttributes() {
    return PglobalValueDclConcreteNoCL.childInheritedAttributes;
  }
};
/**
 * One shared Prodleton instance serves every node of this production.
 */
public RTTIManager.Prodleton<PglobalValueDclConcreteNoCL> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<PglobalValueDclConcreteNoCL> prodleton = new Prodleton();
public static final NodeFactory<NAGDcl> factory = new Factory();
public static final class Factory extends NodeFactory<NAGDcl> {
	/**
	 * Positional like constructDirect: children[0] to children[6] follow the index constants, and
	 * annotations[0] is the location.
	 */
	public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PglobalValueDclConcreteNoCL(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
	}
	public final AppTypeRep getType() {
		// Curried function type: a seven-argument function with one named location annotation,
		// applied to each child type in order, then to Location, then to the AGDcl result type.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Global_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
	public final String toString() {
		 return "silver:compiler:definition:core:globalValueDclConcreteNoCL";
	}
}
}
