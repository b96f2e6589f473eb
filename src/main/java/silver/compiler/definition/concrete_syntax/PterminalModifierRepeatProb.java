/*
 * Defines the grammar node for a terminal modifier written as the keyword 'repeatProb', an equals
 * token and a float literal, with one location annotation. Each instance stores its three children
 * possibly unevaluated, forces them on first access and caches the result. Attribute behaviour
 * lives in static Lazy tables that all instances share, indexed by attribute numbers from Init.
 * initProductionAttributeDefinitions fills the unparse slot and the bases of the
 * terminalModifiers, genRepeatProb and errors collection slots, so it must run before any
 * attribute lookup; until then getSynthesized returns null. The nested Prodleton rebuilds nodes
 * from reflected ASTs or raw arrays, and Factory builds them from positional arguments.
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

import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TFloat_t;
import silver.core.Isilver_core_ConvertiblePrim_String;
import silver.core.Isilver_core_Ord_Float;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pjust;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PterminalModifierRepeatProb extends NTerminalModifier {
  /**
   * Child positions used by getChild, getChildLazy and context.childAsIs; i_f (2) is the float
   * literal that every attribute below reads.
   */
  public static final int i__G_2 = 0;
  public static final int i__G_1 = 1;
  public static final int i_f = 2;
  
  /**
   * One entry per child, all null; Prodleton.getChildTypes returns this array itself.
   */
  public final static String[] childTypes = new String[]{
    null,
    null,
    null  };
  
  /**
   * Count of local attributes, taken from Init; it sizes every local table below, and each of
   * those starts empty or null.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierRepeatProb;
  public final static String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Static tables shared by every instance, filled once during initialisation; the outer size 3 of
   * the child tables matches the child count.
   */
  public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public final static Lazy[][] childInheritedAttributes = new Lazy[3][];
  public final static Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public final static Lazy[][] childTransDecSites = new Lazy[3][];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
  public final static boolean[] localIsForward = new boolean[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  
  /**
   * One -1 per child, in the same order as the child index constants.
   */
  public final static int[] childInhContextTypeVars = new int[]{-1,-1,-1};
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Full constructor; __origin is not stored by this body, and the children are kept exactly as
   * passed, so each may still be an unevaluated thunk.
   */
  public PterminalModifierRepeatProb(final NOriginInfo __origin, final boolean isUniqueInvocation, Object c_kwd, Object c_equal, Object c_f, Object location) {
    super(isUniqueInvocation, location);
    child_kwd = c_kwd;
    child_equal = c_equal;
    child_f = c_f;
  }
  /**
   * Overloads fill in defaults: isUniqueInvocation false when omitted, and a null origin when none
   * is given.
   */
  public PterminalModifierRepeatProb(final NOriginInfo __origin, Object c_kwd, Object c_equal, Object c_f, Object location) {
    this(__origin, false, c_kwd, c_equal, c_f, location);
  }
  public PterminalModifierRepeatProb(final boolean isUniqueInvocation, Object c_kwd, Object c_equal, Object c_f, Object location) {
    this(null, isUniqueInvocation, c_kwd, c_equal, c_f, location);
  }
  public PterminalModifierRepeatProb(Object c_kwd, Object c_equal, Object c_f, Object location) {
    this(null, c_kwd, c_equal, c_f, location);
  }
  
  private Object child_kwd;
  /**
   * Util.demand forces the stored object; writing the result back means the thunk runs at most
   * once, and later calls return the cached token.
   */
  public final TRepeatProb_kwd getChild__G_2() {
    TRepeatProb_kwd u = (TRepeatProb_kwd)Util.demand(child_kwd);
    child_kwd = u;
    return u;
  }
  
  private Object child_equal;
  /**
   * Same force-and-cache pattern for the equals token at index 1.
   */
  public final TEqual_t getChild__G_1() {
    TEqual_t u = (TEqual_t)Util.demand(child_equal);
    child_equal = u;
    return u;
  }
  
  private Object child_f;
  /**
   * Same force-and-cache pattern for the float token; the attribute code reads its lexeme and
   * location.
   */
  public final TFloat_t getChild_f() {
    TFloat_t u = (TFloat_t)Util.demand(child_f);
    child_f = u;
    return u;
  }
  
  /**
   * Forces the child at the given index; an index outside 0 to 2 yields null instead of throwing.
   */
  public final Object getChild(final int i) {
    switch (i) {
    case 0: return getChild__G_2();
    case 1: return getChild__G_1();
    case 2: return getChild_f();
    default: return null;
    }
  }
  
  /**
   * Returns the stored field without forcing, so the result is a thunk before the matching
   * getChild call and the cached value after it.
   */
  public final Object getChildLazy(final int i) {
    switch (i) {
    case 0: return child_kwd;
    case 1: return child_equal;
    case 2: return child_f;
    default: return null;
    }
  }
  
  /**
   * No child has a decoration site, so every index yields null.
   */
  public final Lazy getChildDecSite(final int i) {
    switch (i) {
    default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 3;
  }
  
  /**
   * Returns the shared slot for attribute i; it is null for attributes this production never
   * defines, and for every attribute before initProductionAttributeDefinitions runs.
   */
  @Override
  public final Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  
  /**
   * Despite the parameter name, the index is a local attribute number into
   * localInheritedAttributes.
   */
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int prod) {
    return localInheritedAttributes[prod];
  }
  
  public final Lazy[] getChildInheritedAttributes(final int child) {
    return childInheritedAttributes[child];
  }
  
  public final Lazy[][] getLocalTransInheritedAttributes(final int prod) {
    return localTransInheritedAttributes[prod];
  }
  public final Lazy[][] getChildTransInheritedAttributes(final int child) {
    return childTransInheritedAttributes[child];
  }
  
  public final Lazy[] getLocalTransDecSites(final int prod) {
    return localTransDecSites[prod];
  }
  public final Lazy[] getChildTransDecSites(final int child) {
    return childTransDecSites[child];
  }
  
  
  /**
   * The undecorated form of this node is the node itself.
   */
  @Override
  public final Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  
  /**
   * This production never forwards, so callers must test hasForward before calling evalForward,
   * which always throws.
   */
  public final boolean hasForward() {
    return false;
  }
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb erroneously claimed to forward");
  }
  
  public final Lazy getForwardInheritedAttributes(final int inhNum) {
    return forwardInheritedAttributes[inhNum];
  }
  
  /**
   * Local lookups read the shared tables by local number; with no entries filled they return null
   * or false.
   */
  public final Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  @Override
  public final Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public final boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  
  /**
   * Full production name; Prodleton.getName and Factory.toString return the same string.
   */
  @Override
  public final String getName() {
    return "silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb";
  }
  
  /**
   * Forces each child in order and unifies its runtime type with the expected token type; any
   * failure, including a failed unification, becomes a TraceException naming that child. On
   * success the result is always the TerminalModifier base type.
   */
  public final TypeRep getType() {
    try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:RepeatProb_kwd"), Reflection.getType(this.getChild__G_2()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb'", e);
    }
    try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_1()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb'", e);
    }
    try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Float_t"), Reflection.getType(this.getChild_f()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'f' of production 'silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
  }
  
  /**
   * Run once per program before attributes are read. For collection attributes it reuses a
   * CollectionAttribute already placed in the slot, or creates one if the slot is empty, and then
   * sets this production's base value on it.
   */
  static void initProductionAttributeDefinitions() {
    
    
    // Unparse joins the fixed prefix with the float's source text; lexeme "0.25" gives "repeatProb
    // = 0.25".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx; // Not used in lifted expressions.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("repeatProb = "), ((TFloat_t)context.childAsIs(i_f)).lexeme}, null);
      }
    };
    
    // The null check keeps one collection object per slot, so setting the base here does not
    // discard what other code registered there.
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) ?
      new CAterminalModifiers (Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier) :
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier];
    
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).
      setBase(new Lazy() {
        // This production adds no terminal modifiers of its own, so its base is the empty list.
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx; // Not used in lifted expressions.
          return ConsCell.nil;
        }
      }
    );
    
    synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) ?
      new CAgenRepeatProb (Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier) :
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier];
    
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).
      setBase(new Lazy() {
        // The base is just(x), where x is the lexeme converted to a float; the Thunk delays the
        // conversion until x is demanded, so "0.25" becomes just(0.25) only when it is read.
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx; // Not used in lifted expressions.
          return new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {
            return new Isilver_core_ConvertiblePrim_String().getMember_toFloat().invoke(new OriginContext(context.getNode(), null), new Object[]{((TFloat_t)context.childAsIs(i_f)).lexeme}, null);
          }}));
        }
      }
    );
    
    synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) ?
      new CAerrors (Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier) :
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier];
    
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).
      setBase(new Lazy() {
        // Converts the lexeme and tests it against 1.0 with gte. Lexeme "1.0" or "2.5" yields a
        // one-item list holding an error at the float token's location, while "0.99" yields the
        // empty list.
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx; // Not used in lifted expressions.
          return (((Boolean)(new Isilver_core_Ord_Float().getMember_gte().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {
            return new Isilver_core_ConvertiblePrim_String().getMember_toFloat().invoke(new OriginContext(context.getNode(), null), new Object[]{((TFloat_t)context.childAsIs(i_f)).lexeme}, null);
          }}), 1.0f}, null))).booleanValue() ? 
            Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {public final Object eval() {
              // Built inside a Thunk, so the error value is made only when the list head is read.
              return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, ((TFloat_t)context.childAsIs(i_f)).location, new StringCatter("Repeat probability must be < 1.0"));
            }}), ConsCell.nil) : ConsCell.nil);
        }
      }
    );
    
  }
  
  /**
   * Single shared Prodleton through which reflection reaches this production.
   */
  public static final RTTIManager.Prodleton<PterminalModifierRepeatProb> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PterminalModifierRepeatProb> {
    /**
     * Checks run in this order: the requested type must unify with TerminalModifier, there must be
     * exactly 3 child ASTs, and the annotation names must match. Then each child is reified in
     * turn, and a failure is wrapped with the child's name, the child count and its index.
     */
    public PterminalModifierRepeatProb reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      // Advances over annotationASTs; with one annotation only index 0 is read.
      int locationIndex = 0;
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb AST.");
      }
      
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb expected 3 child(ren), but got " + childASTs.length + ".");
      }
      
      // Arrays.equals needs exactly one name, equal to the location annotation; an empty or longer
      // list fails.
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_kwd, c_equal, c_f, location;
      c_kwd = null;
      try {
        c_kwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:RepeatProb_kwd"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb", "_G_2", 3, 0, e);
      }
      c_equal = null;
      try {
        c_equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb", "_G_1", 3, 1, e);
      }
      c_f = null;
      try {
        c_f = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Float_t"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb", "f", 3, 2, e);
      }
      location = null;
      try {
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex++]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb", "silver:core:location", e);
      }
      
      return new PterminalModifierRepeatProb(c_kwd, c_equal, c_f, location);
    }
    
    /**
     * Reads children 0 to 2 and annotation 0 in order with no checks, so the arrays must hold at
     * least three children and one annotation.
     */
    public PterminalModifierRepeatProb constructDirect(final Object[] children, final Object[] annos) {
      int x;
      x = 0;
      final Object c_kwd = children[x];
      x++;
      final Object c_equal = children[x];
      x++;
      final Object c_f = children[x];
      x++;
      x = 0;
      final Object location = annos[x];
      x++;
      return new PterminalModifierRepeatProb(c_kwd, c_equal, c_f, location);
    }
    
    public final String getName() {
      return "silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb";
    }
    
    /**
     * Links this production to the shared entry of its nonterminal.
     */
    public RTTIManager.Nonterminalton<NTerminalModifier> getNonterminalton() {
      return NTerminalModifier.nonterminalton;
    }
    
    /**
     * Signature text of the production, as used for display.
     */
    public final String getTypeUnparse() {
      return "top::TerminalModifier ::= 'repeatProb' '=' f::Float_t ";
    }
    
    /**
     * The counts here, 3 children and 1 annotation, must agree with the checks in reify and with
     * constructDirect.
     */
    public final int getChildCount() {
      return 3;
    }
    
    public final int getAnnoCount() {
      return 1;
    }
    
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    
    public final String[] getChildTypes() {
      return childTypes;
    }
    
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  public final RTTIManager.Prodleton<PterminalModifierRepeatProb> getProdleton() {
    return prodleton;
  }
  
  /**
   * Shared factory for building this node from positional argument arrays.
   */
  public static final NodeFactory<NTerminalModifier> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NTerminalModifier> {
    /**
     * originCtx is not used; children 0 to 2 and annotation 0 map straight onto the constructor.
     */
    public final NTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PterminalModifierRepeatProb(children[0], children[1], children[2], annotations[0]);
    }
    
    /**
     * Curried type that takes the keyword, equals and float tokens, then the Location annotation,
     * and returns TerminalModifier; FunctionTypeRep records 3 positional parameters and the one
     * annotation name.
     */
    public final AppTypeRep getType() {
      return    new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:RepeatProb_kwd")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Float_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:terminalModifierRepeatProb";
    }
  }
}
