/*
 * Builds a tree node for a terminal modifier that carries one String child, prettyName, which is
 * kept unevaluated until it is first demanded. The static attribute tables are shared by every
 * instance and are indexed with Init constants. initProductionAttributeDefinitions sets the base
 * of the prettyName collection attribute to a just that wraps the child without forcing it. The
 * Prodleton rebuilds a node from an AST after checking the type, the child count and the
 * annotations, while the Factory builds one from a children array. Both go through the
 * one-argument constructor, so the node has no origin and is not a unique invocation.
 */
package silver.compiler.definition.concrete_syntax.ast;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtermPrettyName extends NSyntaxTerminalModifier {
  public static final int i_prettyName = 0;
  /**
   * One entry per child, in child-index order, so its length must stay 1 to match
   * getNumberOfChildren and getChildCount.
   */
  public static final String[] childTypes;
  static {
    childTypes = new String[] {
      null
    };
  }
  
  /**
   * Every local-attribute array below is sized by this count, so their valid indexes are exactly
   * Init's local indexes for this production.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_termPrettyName;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by num_inh_attrs and num_syn_attrs from the nonterminal class, and static, so all
   * instances of this production share one set of slots.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The outer length of 1 gives one row for the single child at i_prettyName; the rows start out
   * null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][]; 
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
              /**
               * Holds either the unevaluated thunk passed to the constructor or, after
               * getChild_prettyName, the forced StringCatter, which is why it is typed Object.
               */
              private Object prettyName;
        
  public PtermPrettyName(final NOriginInfo origin,
                         final boolean isUniqueInvocation,
                         final Object a_prettyName) {
    // The origin argument is accepted but never stored by this class.
    super(isUniqueInvocation);
    this.prettyName = a_prettyName;
  }
  
  public PtermPrettyName(final NOriginInfo origin,
                         final Object a_prettyName) {
    this(origin, false, a_prettyName);
  }
  
  public PtermPrettyName(final Object a_prettyName) {
    // Passes a null origin, and the next constructor then supplies isUniqueInvocation as false.
    this(null, a_prettyName);
  }
  
  public PtermPrettyName(final boolean isUniqueInvocation,
                         final Object a_prettyName) {
    this(null, isUniqueInvocation, a_prettyName);
  }
  
            public final common.StringCatter getChild_prettyName() {
              // Forces the thunk; the cast throws ClassCastException if the demanded value is not
              // a StringCatter.
              final common.StringCatter result = (common.StringCatter) common.Util.demand(prettyName);
              prettyName = result; // Replace thunk with value in case GC needs to collect thunk
              return result;
            }
            
  public Object getChild(final int i) {
    switch(i) {
      case i_prettyName: return getChild_prettyName();
      // Any index other than 0 yields null rather than an exception.
      default: return null;
    }
  }
  
  /** Access but do not force lazy/demand children */ 
  public Object getChildLazy(final int i) {
    switch(i) {
      // Returns whatever is stored, so this may be a thunk before the first getChild call and the
      // StringCatter after it.
      case i_prettyName: return prettyName;
      default: return null;
    }
  }
  
  
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
      // No child has a decoration site here, so every index, 0 included, returns null.
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }
  
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  
  /**
   * Without a forward, undecorating simply yields this same node.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) { return this; }
  
  public boolean hasForward() { return false; }
  
  /**
   * hasForward returns false, so reaching this is an internal inconsistency and it always throws.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:termPrettyName erroneously claimed to forward");
  }
  
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  
  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  
  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:termPrettyName";
  }
  
  public final common.TypeRep getType() {
    try {
      // Calling getType forces the prettyName thunk; a unification failure becomes
      // SilverInternalError and is then wrapped in a TraceException that names the child and the
      // production.
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_prettyName())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e_) {
      throw new common.exceptions.TraceException("While constructing type of child 'prettyName' of production 'silver:compiler:definition:concrete_syntax:ast:termPrettyName'", e_);
    }
    return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
  }
  
  static void initProductionAttributeDefinitions() {
    // The null check creates the collection-attribute slot only on the first call, so repeated
    // initialization keeps the same CAprettyName object, though setBase runs again each time.
    if(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new CAprettyName(Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }  ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // childAsIsLazy hands the child over without demanding it, so building the just does not
        // evaluate the name string.
        return new silver.core.Pjust(false, context.childAsIsLazy(i_prettyName));
      }});
  }
  
  public static final common.RTTIManager.Prodleton<PtermPrettyName> prodleton = new Prodleton();
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtermPrettyName> {
    public PtermPrettyName reify(final NAST rawTree,
                                 final common.ConsCell _rules,
                                 final common.TypeRep expect,
                                 final NAST[] childASTs,
                                 final String[] annotationNames,
                                 final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; otherwise mismatched arrays reach the
      // checks below.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep given = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier");
      // Fails when the caller expects an unrelated type; for example, expecting String produces a
      // SilverError quoting both String and SyntaxTerminalModifier.
      if (!common.TypeRep.unify(expect, given))
        throw new common.exceptions.SilverError("reify is constructing " + expect.toString() + ", but found " + given.toString() + " production silver:compiler:definition:concrete_syntax:ast:termPrettyName AST.");
      
      // Exactly one child AST is required; zero or two children are rejected before any
      // reification happens.
      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:termPrettyName expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[0];
      // The expected list is empty, so any annotation at all, even one, makes Arrays.equals false
      // and raises the error.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:termPrettyName expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object a_prettyName = null;
      try {
        // The single child is reified against String using the same rules, so a non-string AST
        // fails here.
        a_prettyName = common.Reflection.reify(_rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e_) {
        // Wraps the failure with the production and child names so the error shows where in the
        // tree it occurred.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:termPrettyName", "prettyName", 1, 0, e_);
      }
      // The resulting node has no origin and isUniqueInvocation false.
      return new PtermPrettyName(a_prettyName);
    }
    
    public PtermPrettyName constructDirect(final Object[] child,
                                           final Object[] annotation) {
      int i = 0;
      final Object a_prettyName = child[i++];
      // The annotation array is never read, matching getAnnoCount of 0, so resetting i has no
      // effect on the result.
      i = 0;
      return new PtermPrettyName(a_prettyName);
    }
    
    public String getName() { return "silver:compiler:definition:concrete_syntax:ast:termPrettyName"; }
    public common.RTTIManager.Nonterminalton<NSyntaxTerminalModifier> getNonterminalton() { return NSyntaxTerminalModifier.nonterminalton; }
    /**
     * A human-readable signature: the left side is the nonterminal, and the right side lists the
     * one named child with its type.
     */
    public String getTypeUnparse() { return "top::SyntaxTerminalModifier ::= prettyName::String "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  
  public common.RTTIManager.Prodleton<PtermPrettyName> getProdleton() { return prodleton; }
  
  public static final common.NodeFactory<NSyntaxTerminalModifier> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NSyntaxTerminalModifier> {
              public final NSyntaxTerminalModifier invoke(final common.OriginContext origin, final Object[] children, final Object[] annotations) {
                // The origin and annotations are ignored, and children[0] is stored as given, so
                // it may still be an unforced thunk.
                return new PtermPrettyName(children[0]);
              }
               public final common.AppTypeRep getType() {
                // Describes a one-argument function with an empty name array, applied to String
                // and yielding SyntaxTerminalModifier, which matches the single constructor child.
                return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier"));
              }
               public final String toString() { return "silver:compiler:definition:concrete_syntax:ast:termPrettyName"; }
            }
}
