/*
 * Implements the `if (condition) statement` production statement, which has no else branch. The
 * five children (keyword, parentheses, condition and then-statement) are kept as possibly
 * unevaluated values and are forced and cached on first access. The production's only own equation
 * is unparse. Everything else comes from its forward, an if-else statement whose else branch is an
 * empty block built from synthesized tokens. Attribute equations live in static tables shared by
 * every instance, filled by the static initializer and by initProductionAttributeDefinitions. The
 * nested Prodleton and Factory rebuild instances from reflected ASTs or from plain child and
 * annotation arrays.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PifStmt extends NProductionStmt {
  /**
   * Child indices follow production order: 0 is the 'if' keyword, 1 is '(', 2 is the condition, 3
   * is ')' and 4 is the then-statement; getChild, getChildLazy, reify and constructDirect all rely
   * on this order.
   */
  public static final int i__G_4 = 0;
  public static final int i__G_3 = 1;
  public static final int i_condition = 2;
  public static final int i__G_1 = 3;
  public static final int i_th = 4; 
  /**
   * Only nonterminal children have a type name here; the terminal slots 0, 1 and 3 stay null
   * because they carry no attributes.
   */
  public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:ProductionStmt" };
  /**
   * The local attribute count comes from the package Init class, so every local-attribute table
   * below is sized to the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_ifStmt;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every PifStmt instance shares one set of equations indexed by
   * attribute number.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Outer length 5, one slot per child; only slots 2 and 4 are filled in the static block, and the
   * terminal slots stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  
  /**
   * One entry per child, each -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PifStmt.num_local_attrs];
  static {
    // Only the nonterminal children (condition and th) carry attributes
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    // Translation-attribute tables for a child are sized by that child's synthesized attribute
    // count, not its inherited count.
    childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
    childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
    childTransInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs][];
    childTransDecSites[4] = new common.Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
  }
  /**
   * Each child field holds either a thunk or an already forced value; the typed getters replace a
   * thunk with its result after the first demand.
   */
  private Object childIfKwd;
  private Object childLParen;
  private Object childCondition;
  private Object childRParen;
  private Object childTh;
  
  /**
   * Forces the stored value through Util.demand and writes it back, so later calls return the same
   * object without re-evaluating.
   */
  public final TIf_kwd getChild__G_4() {
    TIf_kwd result = (TIf_kwd) common.Util.demand(childIfKwd);
    childIfKwd = result;
    return result;
  }
  public final TLParen_t getChild__G_3() {
    TLParen_t result = (TLParen_t) common.Util.demand(childLParen);
    childLParen = result;
    return result;
  }
  public final NExpr getChild_condition() {
    NExpr result = (NExpr) common.Util.demand(childCondition);
    childCondition = result;
    return result;
  }
  public final TRParen_t getChild__G_1() {
    TRParen_t result = (TRParen_t) common.Util.demand(childRParen);
    childRParen = result;
    return result;
  }
  public final NProductionStmt getChild_th() {
    NProductionStmt result = (NProductionStmt) common.Util.demand(childTh);
    childTh = result;
    return result;
  }
  
  /**
   * Children are stored exactly as given, without forcing, so thunks passed in are only evaluated
   * when a getter or attribute needs them.
   */
  public PifStmt(final NOriginInfo origin, final boolean isUniqueInvocation, final Object ifKwd, final Object lParen, final Object condition, final Object rParen, final Object th, final Object location) {
    super(isUniqueInvocation, location); {
      this.childIfKwd = ifKwd;
      this.childLParen = lParen;
      this.childCondition = condition;
      this.childRParen = rParen;
      this.childTh = th;
    }
  }
  
  /**
   * Defaults isUniqueInvocation to false.
   */
  public PifStmt(final NOriginInfo origin, final Object ifKwd, final Object lParen, final Object condition, final Object rParen, final Object th, final Object location) {
    this(origin, false, ifKwd, lParen, condition, rParen, th, location);
  }
  /**
   * Supplies a null origin and keeps the caller's uniqueness flag.
   */
  public PifStmt(final boolean isUniqueInvocation, final Object ifKwd, final Object lParen, final Object condition, final Object rParen, final Object th, final Object location) {
    this(null, isUniqueInvocation, ifKwd, lParen, condition, rParen, th, location);
  }
  public PifStmt(final Object ifKwd, final Object lParen, final Object condition, final Object rParen, final Object th, final Object location) {
    // The cast on null selects the origin-taking overload, which then defaults the uniqueness flag
    // to false.
    this((NOriginInfo)null, ifKwd, lParen, condition, rParen, th, location);
  }
  
  /**
   * Returns the forced child for indices 0 to 4 and null for any other index.
   */
  @Override public final Object getChild(final int index) {
    switch (index) {
      case 0 : return this.getChild__G_4();
      case 1 : return this.getChild__G_3();
      case 2 : return this.getChild_condition();
      case 3 : return this.getChild__G_1();
      case 4 : return this.getChild_th();
      default : return null;
    }
  }
  
  /**
   * Unlike getChild, returns the raw stored field, which may still be an unevaluated thunk.
   */
  @Override public final Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.childIfKwd;
      case 1: return this.childLParen;
      case 2: return this.childCondition;
      case 3: return this.childRParen;
      case 4: return this.childTh;
      default : return null;
    }
  }
  
  /**
   * Returns null for every index because the switch has only a default case.
   */
  public final common.Lazy getChildDecSite(int i) {
    switch (i) {
      default: return null;
    }
  }
  
  /**
   * The count matches the five child fields and the length-5 child tables.
   */
  public final int getNumberOfChildren() {
    return 5;
  }
  
  /**
   * Looks up the shared equation for synthesized attribute i; a null entry means this production
   * gives no equation and the attribute comes from the forward.
   */
  public final common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  
  public final common.Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }
  
 
  public final common.Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }
  
  public final common.Lazy[][] getLocalTransInheritedAttributes(int i) {
    return localTransInheritedAttributes[i];
  }
  
  public final common.Lazy[][] getChildTransInheritedAttributes(int i) {
    return childTransInheritedAttributes[i];
  }

  public final common.Lazy[] getLocalTransDecSites(int i) {
    return localTransDecSites[i];
  }
  
  public final common.Lazy[] getChildTransDecSites(int i) {
    return childTransDecSites[i];
  }

  /**
   * Rebuilds an undecorated copy: terminal children are reused as stored, while the condition and
   * then-statement are taken lazily undecorated from the decoration context, and the location
   * annotation is carried over.
   */
  public final common.Node evalUndecorate(final DecoratedNode context) {
    return new PifStmt(childIfKwd, childLParen, context.childUndecoratedLazy(i_condition), childRParen, context.childUndecoratedLazy(i_th), anno_silver_core_location);
  }
  
  /**
   * Always true, so any attribute without an equation here is evaluated on the tree built by
   * evalForward.
   */
  public final boolean hasForward() {
    return true;
  }
  
  // Forwards to an if-else statement whose else branch is an empty block
  public final common.Node evalForward(final DecoratedNode context) {
    // Builds an if-else statement whose keyword and parentheses are the same children, and whose
    // condition and then-branch are the decorated children turned back into undecorated trees. The
    // else keyword, the empty block and the location are each passed as thunks, so they are only
    // built when the forward actually needs them.
    return new silver.compiler.modification.copper.PifElseStmt(false, context.childAsIsLazy(i__G_4), context.childAsIsLazy(i__G_3), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_condition)), context.childAsIsLazy(i__G_1), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_th)), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        // The 'else' token does not exist in the source text, so it is given a bogus location
        // instead of a real one.
        return new TElse_kwd(new common.StringCatter("else"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
      }
    }), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        // The else branch is a block of '{', an empty statement list and '}', so the forward
        // behaves like the one-armed if.
        return new silver.compiler.modification.copper.PblockStmt(false, new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new TLCurly_t(new common.StringCatter("{"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
          }
        }), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new PproductionStmtsNil(false, new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // The empty statement list takes its location from the term that was decorated, so
                // messages about it point at the original if statement.
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // The closing brace is synthesized like the opening one, with a bogus location.
            return new TRCurly_t(new common.StringCatter("}"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
          }
        }), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // The synthesized block gets the original statement's location as well.
            return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    }), new common.Thunk(new common.Thunk.Evaluable() {
      public final Object eval() {
        // The forward statement itself also takes the original location, so any error reported
        // through the forward still points at this if statement.
        return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }
  
  /**
   * Returns the equation for inherited attribute index on the forward, from the shared static
   * table.
   */
  public final common.Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }
  

  /**
   * Local attribute accessors read the shared static tables by local index; valid indices run from
   * 0 to num_local_attrs - 1.
   */
  public final common.Lazy getLocal(int index) {
    return localAttributes[index];
  }
  
  public final common.Lazy getLocalDecSite(int i) {
    return localDecSites[i];
  }
  
  public final boolean getLocalIsForward(int i) {
    return localIsForward[i];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * Returns the fully qualified production name, which also appears in error messages and in the
   * Prodleton.
   */
  public String getName() {
    return "silver:compiler:modification:copper:ifStmt";
  }
  
  
  /**
   * Forces each child in order and unifies its runtime type with the declared child type. The
   * first mismatch throws, wrapped in a TraceException that names that child.
   */
  public final TypeRep getType() {
    try {
      {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:If_kwd"), Reflection.getType(getChild__G_4()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:modification:copper:ifStmt'", e);
    }
    try {
      {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_3()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:copper:ifStmt'", e);
    }
    try {
      {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_condition()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'condition' of production 'silver:compiler:modification:copper:ifStmt'", e);
    }
    try {
      {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_1()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:ifStmt'", e);
    }
    try {
      {
      if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), Reflection.getType(getChild_th()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'th' of production 'silver:compiler:modification:copper:ifStmt'", e);
    }
    // The result type does not depend on the children and is always ProductionStmt.
    return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }


  

  /**
   * Installs the unparse equation, which concatenates strings as nested right-associated appends.
   * For example, a condition that unparses to "x" and a then-statement that unparses to "y;" gives
   * "\t" + ("if (" + ("x" + (") " + "y;"))), which is "\tif (x) y;".
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() { 
      public final Object eval(final DecoratedNode context) { 
        final common.OriginContext originCtx = context.originCtx;
        // The outermost append adds the leading tab; its right operand is a thunk, so the inner
        // concatenations run only when the result string is demanded.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("\t"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { 
          public final Object eval() { 
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("if ("), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { 
              public final Object eval() { 
                // The condition's unparse is requested lazily from the decorated child at index
                // i_condition.
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_condition, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { 
                  public final Object eval() { 
                    // The innermost append joins ") " with the then-statement's own unparse,
                    // requested lazily from child i_th.
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(") "), context.childDecoratedSynthesizedLazy(i_th, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt)}, null); 
                  }
                })}, null); 
              }
            })}, null); 
          }
        })}, null);
      }
    };
  }
  
  /** Runtime type information for this production. */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PifStmt> {
    /** Reify values to construct an AST representation of this particular 
     * production.
     * @param origAST        The AST that has been transformed into this result.
     * @param rules          Rules passed on when reifying the children and annotations.
     * @param resultType     The type this is expected to produce.
     * @param childASTs      AST(s) representing the children to use in 
     *                        constructing the object.
     * @param annotationNames Names associated with the annotation expressions 
     *                        below.
     * @param annotationASTs  AST(s) representing the annotations to use in 
     *                        constructing the object. */
    @Override public final PifStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check only runs when JVM assertions are enabled; annotation names and ASTs are paired
      // by position.
      assert (annotationNames.length == annotationASTs.length);
      // The location annotation is the production's only annotation, so it sits at position 0 of
      // annotationASTs.
      final int ia_silver_core_location = 0;
      
      {
        final TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
        // The expected result type must unify with ProductionStmt, otherwise reification stops
        // with an error naming both types.
        if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:ifStmt AST.");
      }
      
      // The AST must supply exactly five children, matching getChildCount.
      if(childASTs.length != 5)
        throw new SilverError("Production silver:compiler:modification:copper:ifStmt expected 5 child(ren), but got " + childASTs.length + ".");
      
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals requires the exact names in the exact order, so missing, extra or reordered
      // annotations are all rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:modification:copper:ifStmt expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      
      final Object ifKwd;
      {
        Object _reflect_tmp = null;
        try {
          // Each child is reified against its declared type. A failure is rethrown with the
          // child's name, the total child count 5 and the child's index, here 0.
          _reflect_tmp = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:If_kwd"), childASTs[0]);
        } catch (SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifStmt", "_G_4", 5, 0, e);
        }
        ifKwd = _reflect_tmp;
      }
      
      final Object lParen;
      {
        Object _reflect_tmp = null;
        try {
          _reflect_tmp = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
        } catch (SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifStmt", "_G_3", 5, 1, e);
        }
        lParen = _reflect_tmp;
      }
      
      final Object condition;
      {
        Object _reflect_tmp = null;
        try {
          // The condition must reify as an Expr.
          _reflect_tmp = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
        } catch (SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifStmt", "condition", 5, 2, e);
        }
        condition = _reflect_tmp;
      }
      
      final Object rParen;
      {
        Object _reflect_tmp = null;
        try {
          _reflect_tmp = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
        } catch (SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifStmt", "_G_1", 5, 3, e);
        }
        rParen = _reflect_tmp;
      }
      
      final Object th;
      {
        Object _reflect_tmp = null;
        try {
          // The then-statement must reify as a ProductionStmt.
          _reflect_tmp = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"), childASTs[4]);
        } catch (SilverException e) {
          throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:ifStmt", "th", 5, 4, e);
        }
        th = _reflect_tmp;
      }
      
      final Object location;
      {
        Object _reflect_tmp = null;
        try {
          // The location annotation is reified as a silver:core:Location value.
          _reflect_tmp = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        } catch (SilverException e) {
          throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:ifStmt", "silver:core:location", e);
        }
        location = _reflect_tmp;
      }
      
      
      // Builds the node through the shortest constructor, so the origin is null and the uniqueness
      // flag is false.
      return new PifStmt(ifKwd, lParen, condition, rParen, th, location);
    }
    
    /** Construct a value of this production directly from children and annotations.
     * @param children        Child values, in production order
     * @param annos           Annotation values, in production order */
    @Override public final PifStmt constructDirect(final Object[] children, final Object[] annos) {
      // A single counter walks the children array and is then reset to walk the annotations array;
      // both arrays must be in production order.
      int counter;
      
      counter = 0;
      final Object ifKwd = children[counter];
      counter++;
      final Object lParen = children[counter];
      counter++;
      final Object condition = children[counter];
      counter++;
      final Object rParen = children[counter];
      counter++;
      final Object th = children[counter];
      counter++;
      
      counter = 0;
      // The only annotation, the location, is read from position 0.
      final Object location = annos[counter];
      counter++;
      
      
      
      return new PifStmt(ifKwd, lParen, condition, rParen, th, location);
    }
    
    /** Gets the production name for this... */
    @Override public final String getName() {
      // Must match the outer class's getName so the runtime type information and the node agree.
      return "silver:compiler:modification:copper:ifStmt";
    }
    
    /** Gets the nonterminalton associated with this production. */
    @Override public final common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      // Links this production to the shared runtime type information of the ProductionStmt
      // nonterminal.
      return NProductionStmt.nonterminalton;
    }
    
    /** Gets the type ("signature") of this production, in a human friendly way. */
    @Override public final String getTypeUnparse() {
      // Human-readable signature listing the keyword and parenthesis terminals in source order.
      return "top::ProductionStmt ::= 'if' '(' condition::Expr ')' th::ProductionStmt ";
    }
    
    /** Gets the number of children this production has. */
    @Override public final int getChildCount() {
      return 5;
    }
    
    /** Gets the number of annotations this production has. */
    @Override public final int getAnnoCount() {
      return 1;
    }

    
    /** Gets the inherited attributes that occur on this production... */
    public final String[] getOccursInh() {
      // Returns the inherited-attribute occurrence table that PifStmt inherits from its
      // nonterminal class.
      return PifStmt.occurs_inh;
    }
    
    /** Gets the specified types for the children this production has. */
    @Override public final String[] getChildTypes() {
      return PifStmt.childTypes;
    }
    
    /** Gets the direct inherited attributes this production provides. */
    @Override public final common.Lazy[][] getChildInheritedAttributes() {
      return PifStmt.childInheritedAttributes;
    }
  }
  /**
   * Every instance returns the same static Prodleton.
   */
  public final RTTIManager.Prodleton<PifStmt> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<PifStmt> prodleton = new Prodleton();

  public static final NodeFactory<NProductionStmt> factory = new Factory();
  public static final class Factory extends NodeFactory<NProductionStmt> {
    public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken positionally from indices 0 to 4 and the location from annotations[0],
      // and all are passed unforced. The origin context argument is not handed to the constructor.
      return new PifStmt(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
    /**
     * Builds a curried function type that takes five children plus the named "location"
     * annotation. It is applied in order to If_kwd, LParen_t, Expr, RParen_t, ProductionStmt and
     * Location, and finally to the ProductionStmt result type.
     */
    public final AppTypeRep getType() {
      return
      new AppTypeRep(
       new AppTypeRep(
        new AppTypeRep(
         new AppTypeRep(
          new AppTypeRep(
           new AppTypeRep(
            new AppTypeRep(
             new FunctionTypeRep(5, new String[] {"location"}),
             new BaseTypeRep("silver:compiler:definition:core:If_kwd")),
            new BaseTypeRep("silver:compiler:definition:core:LParen_t")),
           new BaseTypeRep("silver:compiler:definition:core:Expr")),
          new BaseTypeRep("silver:compiler:definition:core:RParen_t")),
         new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")),
        new BaseTypeRep("silver:core:Location")),
       new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    /**
     * Prints the production name, the same string getName returns.
     */
    public final String toString() {
      return "silver:compiler:modification:copper:ifStmt";
    }
  }
}
