/*
 * Implements the runtime node for an Expr made from a PPTemplate keyword and a TemplateString,
 * carrying a location annotation. Like other productions, it keeps shared static attribute tables,
 * stores both children unforced and forces each on first access. Its meaning comes from
 * forwarding: the forward calls Ptranslate with the location of the decorated term and with the
 * reflected value of the TemplateString's ppTemplate attribute. Both arguments are thunks, so
 * nothing is computed until Ptranslate demands them. Prodleton and Factory rebuild the node from a
 * reflected AST or from arrays, checking for two children and the single location annotation.
 */
package silver.compiler.extension.templating;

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
import silver.compiler.extension.templating.syntax.NTemplateString;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.reflect.util.Preflect;

/**
 * Production: silver:compiler:extension:templating:pptemplateExpr
 *
 * Signature: top::Expr ::= PPTemplate_kwd  t::silver:compiler:extension:templating:syntax:TemplateString
 */
public final class PpptemplateExpr extends NExpr {
  /**
   * Child 0 is the keyword token, which has no attribute tables of its own.
   */
  public static final int i__G_1 = 0;
  /**
   * Child 1 is the template; only this index gets inner attribute tables in the static block.
   */
  public static final int i_t = 1;
  
  // Children types
  public static final String[] childTypes = {null, "silver:compiler:extension:templating:syntax:TemplateString"};
  /**
   * All local tables are sized from this generated count; a key out of range throws in the local
   * getters.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_pptemplateExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy forwardInheritedAttributes[] = new Lazy[num_inh_attrs];
  public static final Lazy synthesizedAttributes[] = new Lazy[num_syn_attrs];
  /**
   * Length 2 matches the two children; slot 0 for the keyword stays null since tokens are not
   * decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  // Occurs on trans decoration sites, children:
  // t for silver:compiler:extension:templating:syntax:TemplateString
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  // Allocate the attribute tables of child t
  static {
    // Sized by TemplateString's inherited-attribute count, so the slots are indexed by that
    // nonterminal's attribute indices.
    childInheritedAttributes[i_t] = new Lazy[NTemplateString.num_inh_attrs];
    childTransInheritedAttributes[i_t] = new Lazy[NTemplateString.num_syn_attrs][];
    childTransDecSites[i_t] = new Lazy[NTemplateString.num_syn_attrs];
  }
  
  // Class definition
  private Object childKwd;
  /**
   * Holds a thunk or a forced NTemplateString; getChild_t replaces it with the forced value.
   */
  private Object child_t;
  public static final RTTIManager.Prodleton<PpptemplateExpr> prodleton = new Prodleton();
  /**
   * The location goes to the NExpr superclass, where it becomes anno_silver_core_location; both
   * children are kept unforced.
   */
  public PpptemplateExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object cKwd, final Object c_t, final Object location) {
    super(isUniqueInvocation, location);
    this.childKwd = cKwd;
    this.child_t = c_t;
  }
  public PpptemplateExpr(final NOriginInfo origin, final Object cKwd, final Object c_t, final Object location) {
    this(origin, false, cKwd, c_t, location);
  }
  public PpptemplateExpr(final boolean isUniqueInvocation, final Object cKwd, final Object c_t, final Object location) {
    this(null, isUniqueInvocation, cKwd, c_t, location);
  }
  public PpptemplateExpr(final Object cKwd, final Object c_t, final Object location) {
    this(null, cKwd, c_t, location);
  }
  // Child accessors
  public final TPPTemplate_kwd getChild__G_1() {
    // Forces the keyword child once and caches it, so getChildLazy(0) later returns the token
    // itself.
    final TPPTemplate_kwd result = (TPPTemplate_kwd)Util.demand(childKwd);
    this.childKwd = result;
    return result;
  }
  public final NTemplateString getChild_t() {
    // Same demand-and-cache step for the template child; a non-TemplateString value fails here
    // with ClassCastException.
    final NTemplateString result = (NTemplateString)Util.demand(child_t);
    this.child_t = result;
    return result;
  }
  /**
   * Index 0 gives the keyword, 1 the template, and anything else null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_1();
      case 1: return getChild_t();
      default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.childKwd;
      case 1: return this.child_t;
      default: return null;
    }
  }
  /**
   * Neither child has a decoration site, so this always returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return this.localTransInheritedAttributes[key];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return this.childTransInheritedAttributes[key];
  }
  public Lazy[] getLocalTransDecSites(final int key) {
    return this.localTransDecSites[key];
  }
  public Lazy[] getChildTransDecSites(final int key) {
    return this.childTransDecSites[key];
  }
  /**
   * The copy reuses the stored keyword field as is, takes the undecorated template from the
   * context and keeps this node's location annotation.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PpptemplateExpr(childKwd, context.childUndecoratedLazy(i_t), anno_silver_core_location);
  }
  public boolean hasForward() {
    return true;
  }
  /**
   * Both Ptranslate arguments are wrapped in thunks, so neither the location lookup nor the
   * reflection runs until Ptranslate demands it.
   */
  public Node evalForward(final DecoratedNode context) {
    // Expression based forward production definition
    return (Node)Ptranslate.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      
      public final Object eval() {
        // Finds the term that was decorated to give this context, casts it to Alocation and reads
        // its location annotation.
        return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      
      public final Object eval() {
        // Demands the ppTemplate attribute of the decorated child t and reflects that value
        // through Preflect.
        return Preflect.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_extension_templating_ppTemplate__ON__silver_compiler_extension_templating_syntax_TemplateString));
      }
    }));
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return this.localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:templating:pptemplateExpr";
  }
  /**
   * Checks the keyword first and the template second, forcing each one; the first failed
   * unification is wrapped in a TraceException naming that child, and success always yields Expr.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:PPTemplate_kwd"), Reflection.getType(getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:templating:pptemplateExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateString"), Reflection.getType(getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:templating:pptemplateExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  static void initProductionAttributeDefinitions() {
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PpptemplateExpr> {
    @Override
    public PpptemplateExpr reify(final NAST origAST, final ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked with Java assertions enabled; annotationASTs[0] below relies on it matching
      // the single name.
      assert annotationNames.length == annotationASTs.length;
      int locationIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // Unification may bind type variables in resultType; any type that does not unify with Expr
      // gives a SilverError.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:pptemplateExpr AST.");
      }
      // Exactly two child ASTs are required, keyword first and template second.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:templating:pptemplateExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Annotation names must be exactly the one-element array {"silver:core:location"}; an empty
      // array or an extra name both fail.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:templating:pptemplateExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object cKwd = null;
      Object c_t = null;
      try {
        // Reifies the keyword AST as the PPTemplate_kwd terminal type; failures report the child
        // name _G_1 with index 0 of 2.
        cKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:PPTemplate_kwd"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:templating:pptemplateExpr", "_G_1", 2, 0, e);
      }
      try {
        // Reifies the template AST; failures report child t with index 1 of 2.
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateString"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:templating:pptemplateExpr", "t", 2, 1, e);
      }
      Object location = null;
      try {
        // Index 0 is the location AST, since the name check above allowed exactly one annotation.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:templating:pptemplateExpr", "silver:core:location", e);
      }
      return new PpptemplateExpr(cKwd, c_t, location);
    }
    @Override
    public PpptemplateExpr constructDirect(Object[] children, Object[] annos) {
      // Children are read in order at indices 0 and 1, then the counter restarts at 0 to read the
      // location from annos.
      int counter = 0;
      Object cKwd = children[counter];
      counter++;
      Object c_t = children[counter];
      counter++;
      counter = 0;
      Object location = annos[counter];
      counter++;
      return new PpptemplateExpr(cKwd, c_t, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:templating:pptemplateExpr";
    }
    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::Expr ::= PPTemplate_kwd t::TemplateString ";
    }
    @Override
    public int getChildCount() {
      return 2;
    }
    @Override
    public int getAnnoCount() {
      // One annotation, the location, matching the single expected annotation name in reify.
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override public RTTIManager.Prodleton<PpptemplateExpr> getProdleton() { return prodleton; }
  public static final NodeFactory<NExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NExpr> {
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Argument order is keyword, template, location; originCtx is ignored.
      return new PpptemplateExpr(children[0], children[1], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried type keyword to TemplateString to Location to Expr, built from FunctionTypeRep
      // with arity 2 and location as its only named parameter.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:templating:PPTemplate_kwd")), new BaseTypeRep("silver:compiler:extension:templating:syntax:TemplateString")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:extension:templating:pptemplateExpr";
    }
  }
}
